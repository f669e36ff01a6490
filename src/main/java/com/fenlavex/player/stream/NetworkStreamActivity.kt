/*
 * Takes a typed stream address and starts PlayerActivity with it, but only when the device has a
 * network and the address matches a plain http or https host pattern. onCreate inflates the
 * binding, attaches the back and play handlers and sets the navigation bar. onPlayClicked checks
 * connectivity first, then validity, then emptiness. It reports problems as a toast or as errors
 * on the text field.
 */
package com.fenlavex.player.stream

import databinding.ActivityNetworkStreamBinding
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
// data binding and the old banner helper: the hand-written binding and StreamClickListener's check below
/*
import androidx.databinding.DataBindingUtil
import com.fenlavex.player.AdBannerHelper
*/
import com.fenlavex.player.PlayerActivity
import com.strstudioapps.player.stplayer.R
import unnamed.NavigationUtils
import unnamed.StreamClickListener
/* import common.ActivityHelper */
import java.util.regex.Pattern

class NetworkStreamActivity : AppCompatActivity() {

    private var binding: ActivityNetworkStreamBinding? = null

    private fun setupClickListeners() {
        binding?.backButton?.setOnClickListener { closeActivity(it) }
        binding?.playButton?.setOnClickListener{onPlayClicked(it)}
    }
    private fun closeActivity(view:View) {
        finish()
    }
    /**
     * An empty field fails the pattern, so it reaches the empty-string branch and gets its own
     * message instead of the format error.
     */
    private fun onPlayClicked(view: View){
        if(StreamClickListener.isNetworkAvailable(this)){
            if(binding?.urlEditText?.text != null) {
                if(isValidUrl(binding?.urlEditText?.text.toString())) {
                    val intent = Intent(this, PlayerActivity::class.java)
                    // PlayerActivity reads the address under the currentUri key; the title is
                    // fixed text, not anything taken from the address.
                    intent.putExtra("currentUri",binding?.urlEditText?.text.toString())
                    intent.putExtra("video_title","Streaming...")
                    startActivity(intent)
                }
                else if(binding?.urlEditText?.text.toString() ==""){
                    binding?.urlEditText?.setError("Please enter your url")
                }
                else{
                    binding?.urlEditText?.setError("Please check your url format")
                }
            }
        }
        else{
            Toast.makeText(this,"Internet Not Available",Toast.LENGTH_SHORT).show()
        }
    }

    // ✅ URL validation using regex
    private fun isValidUrl(url: String): Boolean {
        val urlPattern = "^https?://(?:[a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,}(?:/[^\\s]*)?$"
        val pattern = Pattern.compile(urlPattern)
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNetworkStreamBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setupClickListeners()
        NavigationUtils.setImmersiveNavBar(this)
        // data binding only (no bound variables): binding?.k()

    }
}
