/*
 * Shows no content of its own and asks the system for permissions: the caller passes permission
 * names in the "permissions" extra and sets the companion callbacks before starting it. onCreate
 * requests only the permissions not yet granted, or finishes at once when none are missing.
 * onRequestPermissionsResult then re-checks them and picks a callback. The activity finishes
 * before either callback runs, and the callback that runs is then cleared.
 */
package kr.alreto.partners.utils.permissions

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionCheckActivity : AppCompatActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Kept from onCreate so the result handler re-checks the same full list, not just the ones
     * asked for.
     */
    private lateinit var requestedPermissions: Array<String>

    companion object {

        // Static, so it outlives this activity; the caller sets it before each launch.
        var onGrantedCallback: (() -> Unit)? = null
        var onDeniedCallback: ((List<String>) -> Unit)? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        overridePendingTransition(0, 0)

        super.onCreate(savedInstanceState)

        // This window never receives touch events.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        // A missing intent or extra becomes an empty array, which counts as all granted.
        requestedPermissions = intent?.getStringArrayExtra("permissions") ?: arrayOf()

        if (requestedPermissions.isEmpty()) {

            finishWithCallback()
            return
        }

        val deniedPermissions = mutableListOf<String>()

        requestedPermissions.forEach { permission ->

            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {

                deniedPermissions.add(permission)
            }
        }

        if (deniedPermissions.isEmpty()) {

            finishWithCallback()

        } else {

            ActivityCompat.requestPermissions(
                this,
                deniedPermissions.toTypedArray(),
                1000
            )
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val deniedPermissions = mutableListOf<String>()

        // Re-checks each requested permission rather than reading the results, so the current
        // state decides, even when an interrupted request returns none.
        requestedPermissions.forEach { permission ->

            if (ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {

                deniedPermissions.add(permission)
            }
        }

        if (deniedPermissions.isEmpty()) {

            finishWithCallback()

        } else {

            // Denial also finishes first, then reports the names still missing.
            finish()

            onDeniedCallback?.invoke(deniedPermissions)
            onDeniedCallback = null
        }
    }

    private fun finishWithCallback() {

        finish()

        onGrantedCallback?.invoke()
        onGrantedCallback = null
    }
}
