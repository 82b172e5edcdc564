package app.viewmodel

import app.tracking.UserType
import com.orhanobut.logger.Logger.e

suspend fun JoinViewModel.joinSignInCoroutine(
  email: String,
  authCode: String,
  name: String,
  password: String,
  joinType: UserType,
  phone: String,
  birth: String,
  companyName: String,
  registrationNo: String,
  joinPath: String
) {

  val response = repository.signIn(
    email, authCode, name, password, joinType, phone, birth, companyName, registrationNo, joinPath)

  // Both branches set message, so observers always get a value; a missing message becomes
  // the empty string.
  if (response.isSuccessful) {
    message.value =
      response.data?.message ?: ""


  } else {
    e("sign in fail : ${response.data}")
    message.value = ""
  }


}
