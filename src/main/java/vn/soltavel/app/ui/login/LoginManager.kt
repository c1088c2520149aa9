/*
 * Runs Facebook and Google sign-in from an activity and reports the outcome to one registered
 * LoginResultCallback, either as a token or as an error message. loginFacebook or loginGoogle
 * stores the callback and launches the provider's flow. The hosting activity must then forward its
 * onActivityResult here. That method offers the result to the Facebook callback manager first and
 * otherwise to the Google handler when the request code matches. Both paths end in
 * notifyLoginSuccess or notifyLoginError, which do nothing once cleanUp has cleared the callback.
 * One lazily built instance is shared, so the stored callback is shared across screens.
 */
package vn.soltavel.app.ui.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import vn.soltavel.app.R
import vn.soltavel.app.utils.Logger
import vn.soltavel.app.utils.NetworkUtils
import vn.soltavel.app.utils.appContext
import com.facebook.login.LoginManager as FacebookLoginManager

@Suppress("PropertyName", "ConstantConditionIf", "SameParameterValue")
class LoginManager private constructor() {
	/**
	 * Holds one receiver at a time: the latest login call replaces it, and results arriving after
	 * cleanUp are dropped.
	 */
	private var resultCallback: LoginResultCallback? = null
	private val facebookLoginManager = FacebookLoginManager.getInstance()
	private val facebookCallbackManager = CallbackManager.Factory.create()
	private val facebookPermissions = listOf("public_profile", "email")
	private var googleSignInClient: GoogleSignInClient? = null
	/**
	 * Requesting an ID token is what lets handleGoogleSignInResult read account.idToken, which is
	 * the value passed to onLoginSuccess for Google.
	 */
	private val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
		.requestIdToken(appContext().getString(R.string.google_client_id))
		.requestEmail().build()

	private val facebookCallback = object : FacebookCallback<LoginResult> {
		override fun onSuccess(loginResult: LoginResult) {
			// The token comes from the SDK's current access token, not from loginResult; a null or
			// empty token is reported as a Facebook failure.
			val accessToken: String? = AccessToken.getCurrentAccessToken()?.token
			if (accessToken != null && accessToken.isNotEmpty()) {
				logger.d("Login AccessToken received")
				notifyLoginSuccess(accessToken, LOGIN_FACEBOOK)
			} else {
				notifyLoginError(
					appContext().getString(R.string.login_facebook_fail),
					LOGIN_FACEBOOK
				)
			}
			logger.d("Login getRecentlyDeniedPermissions  %s", loginResult.recentlyDeniedPermissions)
			logger.d("Login getRecentlyGrantedPermissions  %s", loginResult.recentlyGrantedPermissions)

		}

		override fun onCancel() {
			logger.d("FacebookCallback onCancel()")
			notifyLoginError(appContext().getString(R.string.cancel_login_facebook), LOGIN_FACEBOOK)
		}

		override fun onError(exception: FacebookException) {
			Log.e("--------------------", exception.toString())
			logger.d("FacebookCallback onLoginError()")
			// Offline, the cancel-login message is shown instead of the failure message.
			if (NetworkUtils.isNetworkConnected()) {
				notifyLoginError(
					appContext().getString(R.string.login_facebook_fail),
					LOGIN_FACEBOOK
				)

			} else {
				notifyLoginError(
					appContext().getString(R.string.cancel_login_facebook),
					LOGIN_FACEBOOK
				)
			}
		}
	}

	//To catch listen to result
	init {
		// Registered once at construction; Facebook results reach facebookCallback only when
		// onActivityResult forwards them to facebookCallbackManager.
		facebookLoginManager.registerCallback(facebookCallbackManager, facebookCallback)
	}

	private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
		logger.d("handleGGSignInResult: %b", task.isSuccessful)
		try {
			// Throws ApiException when the sign-in task failed, which the catch below turns into
			// an error message.
			val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
			if (account != null) {
				val idToken: String? = account.idToken
				logger.d("account: %s, token present: %b", account.displayName, idToken != null)
				// The failure template gets the provider name and a short reason: NoTK for a
				// missing token, NoAcc for a missing account, or the API status code.
				if (idToken == null || idToken.isEmpty()) {
					notifyLoginError(
						appContext().getString(
							R.string.message_login_fail, appContext().getString(
								R.string.google_plus
							), "NoTK"
						), LOGIN_GOOGLE
					)
				} else
					notifyLoginSuccess(idToken, LOGIN_GOOGLE)
			} else {
				notifyLoginError(
					appContext().getString(
						R.string.message_login_fail,
						appContext().getString(R.string.google_plus), "NoAcc"
					), LOGIN_GOOGLE
				)
			}
		} catch (e: ApiException) {
			logger.d("sign in failed")
			// Online failures show the numeric status code as text; offline ones get the generic
			// no-network message.
			if (NetworkUtils.isNetworkConnected()) {
				notifyLoginError(
					appContext().getString(
						R.string.message_login_fail, appContext().getString(
							R.string.google_plus
						), e.statusCode.toString()
					), LOGIN_GOOGLE
				)
			} else {
				notifyLoginError(appContext().getString(R.string.no_network_connection), LOGIN_GOOGLE)

			}
		}
	}

	private fun notifyLoginError(message: String?, loginType: Int) {
		resultCallback?.onLoginError(message, loginType)
	}

	private fun notifyLoginSuccess(idToken: String?, loginType: Int) {
		resultCallback?.onLoginSuccess(idToken, loginType)
	}

	/**
	 * Clean up all resources
	 */
	fun cleanUp() {
		// Clearing the callback is the only cleanup; the Facebook registration and the Google
		// client stay in place.
		if (this.resultCallback != null) {
			this.resultCallback = null
		}
	}

	/**
	 * Start login FaceBook in Activity.
	 *
	 * @param activity       [Activity]
	 * @param resultCallback
	 */
	fun loginFacebook(activity: Activity, resultCallback: LoginResultCallback) {
		// Replaces any earlier callback, so a previous screen stops receiving results.
		if (resultCallback != this.resultCallback) {
			this.resultCallback = resultCallback
		}
		facebookLoginManager.logInWithReadPermissions(activity, facebookPermissions)
	}

	/**
	 * Start login GooglePlus
	 *
	 * @param activity       [Activity]
	 * @param resultCallback [LoginResultCallback]
	 */
	fun loginGoogle(activity: Activity, resultCallback: LoginResultCallback) {
		if (resultCallback != this.resultCallback) {
			this.resultCallback = resultCallback
		}
		// A new client is built from the given activity on each call.
		googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
		if (googleSignInClient != null) {
			val signInIntent = googleSignInClient!!.signInIntent
			// If no activity can handle the sign-in intent, the error is reported immediately and
			// nothing is launched.
			if (signInIntent.resolveActivity(activity.packageManager) != null) {
				// 9001 is the request code that onActivityResult matches to recognise the Google
				// result.
				activity.startActivityForResult(signInIntent, 9001)
			} else
				notifyLoginError(
					appContext().getString(R.string.google_connection_error),
					LOGIN_GOOGLE
				)
		} else
			notifyLoginError(
				appContext().getString(R.string.google_connection_error),
				LOGIN_GOOGLE
			)

	}

	/**
	 * This method must be called in callback Activity's onActivityResult()
	 *
	 * @param activity    Your activity
	 * @param requestCode request Code
	 * @param resultCode  result Code
	 * @param data        intent data
	 * @return Returns `true` if the login response are handled, `false` otherwise.
	 */
	fun onActivityResult(
		activity: Activity,
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	): Boolean {
		// Facebook gets the first chance: its manager returns true when the result belongs to its
		// flow and then dispatches to facebookCallback.
		if (facebookCallbackManager.onActivityResult(requestCode, resultCode, data)) {
			return true
		} else if (9001 == requestCode) {
			// Result codes other than OK and CANCELED are consumed without any callback.
			if (Activity.RESULT_OK == resultCode) {
				val task = GoogleSignIn.getSignedInAccountFromIntent(data)
				handleGoogleSignInResult(task)
			} else if (Activity.RESULT_CANCELED == resultCode) {
				notifyLoginError(appContext().getString(R.string.cancel_sign_in_gg), LOGIN_GOOGLE)

			}
			// Every result with the Google request code counts as handled; false means it belongs
			// to neither flow.
			return true
		} else
			return false
	}

	/**
	 * loginType is LOGIN_FACEBOOK or LOGIN_GOOGLE, and on success the first argument is the access
	 * or ID token.
	 */
	interface LoginResultCallback {
		/**
		 * Notify that login is done and get tokenKey
		 */
		fun onLoginSuccess(message: String?, loginType: Int)

		/**
		 * Notify that login has an error
		 */
		fun onLoginError(error: String?, loginType: Int)
	}

	companion object {

		/**
		 * Lazy uses the default synchronized mode, so the first access from any thread creates the
		 * one instance. Creation reads string resources through appContext, so that context must
		 * be ready by then.
		 */
		val instance: LoginManager get() = instanceHolder.value

		/**
		 * Login type codes; the flows in this class only ever report FACEBOOK or GOOGLE.
		 */
		const val LOGIN_NONE = 0

		const val LOGIN_FACEBOOK = 1

		const val LOGIN_GOOGLE = 2

		const val LOGIN_ZALO = 3

		private val logger = Logger.getLogger(LoginManager::class.java, false)

		/**
		 * Get one instance of LoginManager.
		 *
		 * @return [LoginManager]
		 */
		private val instanceHolder: Lazy<LoginManager> = lazy { LoginManager() }
	}
}
