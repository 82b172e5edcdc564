/*
 * Marks a clicked push's message read by its number, ignoring the result.
 */
package app.viewmodel

import app.push.PushMessage

suspend fun MainViewModel.pushClickCoroutine(pushData: PushMessage) {

  repository.read(pushData.no)

}
