/*
 * Shows an about screen: onCreate inflates the layout, wires four tappable views to handlers and
 * fills the version label from the package manager. Each handler either finishes the screen or
 * launches another activity through an implicit intent. The store and policy handlers catch any
 * launch failure and only print its stack trace. The binding must be inflated before
 * setupClickListeners runs, because the listeners hang off its views.
 */
package com.fenlavex.player.info

import databinding.ActivityInfoBinding
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
/* import androidx.databinding.DataBindingUtil */
import com.strstudioapps.player.stplayer.R
/* import common.ActivityHelper */
import unnamed.NavigationUtils

class InfoActivity : AppCompatActivity() {

    /**
     * Nullable and assigned only in onCreate; if it were still null, the safe calls in
     * setupClickListeners would silently attach nothing.
     */
    private var binding: ActivityInfoBinding? = null
    private fun setupClickListeners() {
        binding?.backButton?.setOnClickListener { closeActivity(it) }
        binding?.rateAppText?.setOnClickListener {openPlayStore(it)}
        binding?.shareText?.setOnClickListener{ shareApp(it)}
        binding?.privacyPolicyText?.setOnClickListener {openPrivacyPolicy(it)}
    }
    private fun closeActivity(view : View) {
        finish()
    }
    private fun openPlayStore(view:View){
        // The store page is keyed by this app's own package name, so the link follows whichever
        // build is installed.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun shareApp(view : View) {

        val sharingIntent = Intent(Intent.ACTION_SEND).apply {

            type = "text/plain"

            val shareBody = "Download ${resources.getString(R.string.app_name)} using https://play.google.com/store/apps/details?id=$packageName"

            putExtra(Intent.EXTRA_SUBJECT, "Download link")

            putExtra(Intent.EXTRA_TEXT, shareBody)

        }

        // Wrapping the intent in a chooser makes the system list targets each time instead of
        // reusing a default sharing app.
        startActivity(Intent.createChooser(sharingIntent, "Share via"))

    }
    private fun openPrivacyPolicy(view:View){
        val uri = Uri.parse("https://videoapps.example/privacy-policy/")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getVersionName(): String {
        return try {
            // Flag 0 requests no extra package details; a null versionName falls back to the same
            // text as a missing package.
            packageManager.getPackageInfo(packageName, 0).versionName ?: "Version Not Found"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Version Not Found"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* binding = DataBindingUtil.setContentView(this,R.layout.activity_info) */
        // its own layout (activity_info is the Settings tab's), through the hand-written binding
        binding = ActivityInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupClickListeners()
        var versionNo = findViewById<TextView>(R.id.versionNo)!!
        val versionName = getVersionName()
        versionNo.text = "Version : $versionName"
        /* ActivityHelper.setup(this) */
        NavigationUtils.setImmersiveNavBar(this)
        val constraintLayout = findViewById<View>(R.id.constraintLayout)!!
        constraintLayout.setBackgroundColor(resources.getColor(R.color.app_color))
    }
}
