package app.viewmodel

import app.push.PushMessage

suspend fun MainViewModel.pushClickCoroutine(pushData: PushMessage) {

  repository.read(pushData.pushNo)

  // Runs only after read returns, so the refresh always follows it.
  repository.refresh()

}
