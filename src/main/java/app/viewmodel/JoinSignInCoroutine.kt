package app.viewmodel

import app.tracking.UserType
import kr.alreto.partners.api.response.SignInResponse

suspend fun JoinViewModel.joinSignInCoroutine(
  id: String,
  password: String,
  name: String,
  phone: String,
  form: UserType,
  birthDate: String,
  gender: String,
  region: String,
  country: String,
  referralCode: String
) {

  val response = repository.signIn(
    id, password, name, phone, form, birthDate, gender, region, country, referralCode)

  // Both branches set signInMessage, so observers always get a value; a missing message becomes
  // the empty string.
  if (response.isSuccessful) {
    signInMessage.value =
      (response.data as SignInResponse?)?.message ?: ""


  } else {
    e("sign in fail : ${response.data as SignInResponse?}")
    signInMessage.value = ""
  }


}
