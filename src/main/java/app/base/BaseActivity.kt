/*
 * Base screen for data-bound activities: onCreate inflates the layout through DataBindingUtil,
 * binds the view model resolved from getViewModelClass, and subscribes to that view model's
 * LiveData streams. Close, navigation, title, message, progress and logout values posted by the
 * view model become finishing, starting other activities, toasts, snackbars and calls to the open
 * hooks near the end of the class, which subclasses override. Login and join screens are started
 * for a result, and onActivityResult routes their outcome back to those hooks. A notification-list
 * request made while signed out is held in pendingAction until login returns RESULT_OK.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import app.auth.PreferenceStore
import app.ext.openFacebookShare
import app.ext.openUri
import app.log.LogHelper
import app.ui.MessageSnackbar
import app.web.NavigationType
import com.orhanobut.logger.Logger
import java.net.URLDecoder
import kotlin.reflect.KClass
import kr.alreto.partners.FindPasswordActivity
import kr.alreto.partners.JoinActivity
import kr.alreto.partners.LandingWebViewActivity
import kr.alreto.partners.LoginActivity
import kr.alreto.partners.MainActivity
import kr.alreto.partners.NotificationSettingActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    companion object {
        /**
         * Passed as the kind of the ResultObserver that watches closeEvent; kind 0 is the branch
         * that finishes the activity.
         */
        const val DEFAULT_CODE = 0
    }

    /**
     * Subclasses return the KClass of their view model, and the viewModel delegate below resolves
     * it through Koin's state view model lookup.
     */
    abstract fun getViewModelClass(): KClass<VM>

    /**
     * getViewModelClass() runs during construction, before subclass fields are set, so it must not
     * read instance state. getStateViewModel itself waits until the first access in onCreate.
     */
    val viewModel: VM by getViewModelClass().let { clazz ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getStateViewModel(clazz = clazz) }
    }
    /**
     * Public so NotificationListOpener can record its click event through the activity it is
     * given.
     */
    val analyticsTracker: LogHelper by inject()
    /**
     * Read by the notification-list branch of the navigation observer, where an empty appToken
     * means login must come first.
     */
    protected val session: PreferenceStore by inject()

    /**
     * Assigned in onCreate before any observer is attached; MessageObserver reads it to find the
     * snackbar's root view, and a read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Work to run after a login started from this activity returns RESULT_OK; set only by the
     * notification-list branch and cleared on every login result.
     */
    private var pendingAction: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates and sets the content view in one call, so binding exists before the view model
        // is bound and before any observer can reach binding.root.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData used in layout expressions update the views while this activity is active.
        binding.lifecycleOwner = this
        // 4 is the binding variable id of the view model
        binding.setVariable(4, viewModel)

        (viewModel as? LifecycleObserver)?.let {
            // A view model that also implements LifecycleObserver receives this activity's
            // lifecycle callbacks until onDestroy removes it.
            lifecycle.addObserver(it)
        }

        // closeEvent starts as null and ResultObserver kind 0 ignores null, so the activity
        // finishes with RESULT_CANCELED only after requestClose posts Unit.
        viewModel.closeEvent.observe(this, ResultObserver(DEFAULT_CODE, this))
        // Each posted NavigateTo is dispatched on its type; the null initial value is skipped
        // because run is only called on a non-null receiver.
        viewModel.navigateEvent.observe(this, Observer {
            it?.run {
                Logger.d("handleNavigate : $type")
                when (type) {
                    // Opens link in LandingWebViewActivity under the url extra; a failure to start
                    // it is logged and ignored.
                    NavigationType.WEB_VIEW -> try {
                        startActivity(
                            Intent(
                                this@BaseActivity,
                                LandingWebViewActivity::class.java
                            ).putExtra(
                                "url", link
                            )
                        )
                    } catch (e: Throwable) {
                        Logger.e(e, "")
                    }

                    NavigationType.MAIN -> {
                        val url = link
                        // When this is already MainActivity, the url goes to onOpenUrl instead of
                        // stacking another MainActivity; otherwise MainActivity is started with
                        // the url extra.
                        if (this@BaseActivity is MainActivity) {
                            onOpenUrl(url)
                        } else {
                            startActivity(
                                Intent(
                                    this@BaseActivity,
                                    MainActivity::class.java
                                ).putExtra("url", url)
                            )
                        }
                    }
                    // http and https links, and links with any other scheme except mailto, all go
                    // to openUri; mailto opens a compose screen through ACTION_SENDTO. Any
                    // exception, including one from parsing, is only logged.
                    NavigationType.BROWSER, NavigationType.IMPLICIT -> {
                        try {
                            val uri = Uri.parse(link)
                            if (uri.scheme == "http" || uri.scheme == "https") {
                                this@BaseActivity.openUri(uri)
                            } else if (uri.scheme == "mailto") {
                                try {
                                    startActivity(Intent(Intent.ACTION_SENDTO, uri))
                                } catch (e: Throwable) {
                                    Logger.e(e, "")
                                }
                            } else {
                                this@BaseActivity.openUri(uri)
                            }
                        } catch (e: Throwable) {
                            Logger.e(e, "")
                        }
                    }
                    // The share target is the text after the first ?u= marker, URL-decoded as
                    // UTF-8: a link ending in ?u=a%2Fb splits into two parts and the second
                    // decodes to a/b. A link without the marker, or one that fails to decode,
                    // yields null.
                    NavigationType.FACEBOOK -> {
                        val url = link
                            .split("?u=").let {
                            if (it.size > 1) {
                                try {
                                    URLDecoder.decode(it[1], "UTF-8")
                                } catch (e: Throwable) {
                                    null
                                }

                            } else  {
                                null
                            }
                        }

                        // If the share helper throws, and also when no url could be extracted, the
                        // full original link is opened in LandingWebViewActivity instead; a
                        // failure there is logged.
                        if (url != null) {
                            try {
                                this@BaseActivity.openFacebookShare(url)
                            } catch (e: Throwable) {
                                Logger.e(e, "")
                                try {
                                    startActivity(
                                        Intent(
                                            this@BaseActivity,
                                            LandingWebViewActivity::class.java
                                        ).putExtra(
                                            "url", link
                                        )
                                    )
                                } catch (e: Throwable) {
                                    Logger.e(e, "")
                                }
                            }
                        } else {
                            try {
                                startActivity(
                                    Intent(
                                        this@BaseActivity,
                                        LandingWebViewActivity::class.java
                                    ).putExtra("url", link)
                                )
                            } catch (e: Throwable) {
                                Logger.e(e, "")
                            }
                        }
                    }
                    NavigationType.LOGIN -> {
                        // Request code 1001 marks a login; onActivityResult matches it to call
                        // onLoginRedirect and run any parked action.
                        startActivityForResult(
                            Intent(
                                this@BaseActivity,
                                LoginActivity::class.java
                            ), 1001
                        )
                    }
                    NavigationType.JOIN -> {
                        try {
                            // Request code 1000 marks a join; only RESULT_OK for it reaches
                            // onJoinSucceeded.
                            startActivityForResult(
                                Intent(
                                    this@BaseActivity,
                                    JoinActivity::class.java
                                ),
                                1000
                            )
                        } catch (e: Throwable) {
                            Logger.e(e, "")
                        }
                    }
                    NavigationType.FIND_PASSWORD -> {
                        startActivity(
                            Intent(
                                this@BaseActivity,
                                FindPasswordActivity::class.java
                            )
                        )
                    }
                    NavigationType.NOTIFICATION_LIST -> {
                        val openList = NotificationListOpener(this@BaseActivity)
                        // With no app token the list opens only after login: the opener is parked
                        // in pendingAction and run from onActivityResult once the 1001 result is
                        // RESULT_OK. With a token, any earlier parked action is cleared and the
                        // list opens at once.
                        if (session.appToken.isEmpty()) {
                            startActivityForResult(
                                Intent(
                                    this@BaseActivity,
                                    LoginActivity::class.java
                                ),
                                1001
                            )
                            pendingAction = openList
                        } else {
                            pendingAction = null
                            openList()
                        }
                    }
                    NavigationType.NOTIFICATION_SETTING -> {
                        try {
                            startActivity(
                                Intent(
                                    this@BaseActivity,
                                    NotificationSettingActivity::class.java
                                )
                            )
                        } catch (e: Throwable) {
                            Logger.e(e, "")
                        }
                    }
                    // Builds the system notification-settings intent for the running API level:
                    // from API 26 the package goes in the APP_PACKAGE extra, on 21 to 25 in
                    // app_package plus app_uid, and below 21 the app details page is opened
                    // through a package: data URI. If no activity handles it, the exception is
                    // logged.
                    NavigationType.SYSTEM_APP_NOTIFICATION_SETTING -> {
                        try {
                            val intent = Intent().apply {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    putExtra("android.provider.extra.APP_PACKAGE", packageName)

                                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                    putExtra("app_package", packageName)
                                    putExtra("app_uid", applicationInfo.uid)

                                } else {
                                    action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                    addCategory(Intent.CATEGORY_DEFAULT)
                                    data = Uri.parse("package:$packageName")
                                }
                            }

                            startActivity(intent)
                        } catch (e: Throwable) {
                            Logger.e(e, "")
                        }
                    }
                    else -> {}
                }
            }
        })

        // Kind 0 shows titleText as a short toast; the initial empty string is blank and shows
        // nothing.
        viewModel.titleText.observe(this, MessageObserver(0, this))
        // Progress turning on is a refresh, as a pull to refresh starts; a screen with a page reloads it.
        viewModel.progressVisible.observe(this, Observer {
            if (it == true) {
                onRefresh()
            }
        })
        // Kind 1 shows messageText in a MessageSnackbar over binding.root, skipping blank values
        // such as the initial empty string.
        viewModel.messageText.observe(this, MessageObserver(1, this))
        viewModel.errorText.observe(this, MessageObserver(2, this))
        // logoutEvent has no initial value, so onLogout runs only once something is posted.
        viewModel.logoutEvent.observe(this, ResultObserver(1, this))
    }

    /**
     * Removes the observer added in onCreate before the base class tears down.
     */
    override fun onDestroy() {
        (viewModel as? LifecycleObserver)?.let {
            lifecycle.removeObserver(it)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("requestCode: $requestCode, resultCode: $resultCode")
        // Request codes match the launch sites above: 1001 from LOGIN and NOTIFICATION_LIST, 1000
        // from JOIN. Any other code, such as 1002 from NotificationListOpener, gets no action
        // here.
        when (requestCode) {
            // login
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing result intent or redirectUrl extra becomes the empty string, so
                    // onLoginRedirect always receives a non-null value.
                    val referer = data?.getStringExtra("redirectUrl") ?: ""
                    onLoginRedirect(referer)
                    // The redirect hook runs before the parked action, so the notification list is
                    // started after the subclass has handled the redirect.
                    pendingAction?.let {
                        it.invoke()
                    }
                }
                // A cancelled login drops the action too, so a later login does not run it.
                pendingAction = null
            }
            // join
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onJoinSucceeded()
                }
            }
        }
    }

    /**
     * Hooks with empty defaults; subclasses override only the ones their screen needs. onRefresh
     * runs each time progressVisible becomes true, and onLogout each time logoutEvent receives a
     * non-null value.
     */
    open fun onOpenUrl(url: String) {}
    open fun onRefresh() {}
    open fun onLogout() {}
    open fun onJoinSucceeded() {}
    open fun onLoginRedirect(redirect: String) {}

    /**
     * Observer for event streams chosen by kind: 0 finishes the owner with RESULT_CANCELED on any
     * non-null value, and 1 calls onLogout on a non-null value and logs a null one; any other kind
     * throws. The owner is cast on each call, so it must be an Activity for kind 0 and a
     * BaseActivity for kind 1.
     */
    private class ResultObserver<T>(
        val kind: Int,
        val owner: Any
    ) : Observer<T> {

        override fun onChanged(data: T) {
            when (kind) {
                0 -> {
                    if (data != null) {
                        val activity = owner as Activity
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                }
                1 -> {
                    if (data == null) {
                        Logger.d("onLogout null return!")
                    } else {
                        (owner as BaseActivity<*, *>).onLogout()
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Observer for text streams chosen by kind: 0 shows a toast through the owner as a Context, 1
     * shows a snackbar on the owner's binding root, and 2 only casts the value; any other kind
     * throws. Blank text is never shown.
     */
    private class MessageObserver<T>(
        val kind: Int,
        val owner: Any
    ) : Observer<T> {

        override fun onChanged(data: T) {
            when (kind) {
                0 -> {
                    // Kind 0 accepts null as well as blank text and shows nothing for either.
                    val text = data as String?
                    if (text != null && text.isNotBlank()) {
                        Toast.makeText(owner as Context, text, Toast.LENGTH_SHORT).show()
                    }
                }
                1 -> {
                    // The cast is to a non-null String, so a null value posted to messageText
                    // throws a NullPointerException here.
                    val text = data as String
                    if (text.isNotBlank()) {
                        val binding = (owner as BaseActivity<*, *>).binding
                        MessageSnackbar(binding.root, text).snackbar.show()
                    }
                }
                2 -> {
                    // error texts are not displayed
                    data as String
                }
                else -> throw NullPointerException()
            }
        }
    }
}
