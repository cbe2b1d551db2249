/*
 * Shows a full-screen tip whose bottom panel slides in half a second after the view is created.
 * Tapping the dismiss area slides the panel out, and the dialog closes when that exit animation
 * ends. The root view takes focus and consumes the back key, so in this code the dismiss tap is
 * the way to close the dialog. One helper loads both slide animations and picks one by a flag;
 * only the exit animation carries the listener that dismisses.
 */
package com.bp.xx.album

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bp.xx.album.databinding.FragmentAlbumEnterTipBinding
import com.bp.xx.album.uibase.FullScreenDialogFragment
import com.bp.xx.framework.ext.setVisible

class AlbumTipDialogFragment : FullScreenDialogFragment() {

    private lateinit var binding: FragmentAlbumEnterTipBinding

    /**
     * Both animations are loaded on every call, but only the exit one, chosen when showLayout is
     * false, ends by calling dismiss.
     */
    private fun bottomLayoutAnim(context: Context, showLayout: Boolean) {
        val animationIn = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_enter)
        val animationOut = AnimationUtils.loadAnimation(context, R.anim.slide_bottom_to_exit)
        animationOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                dismiss()
            }
        })
        binding.apply {
            llBottom.startAnimation(if (showLayout) animationIn else animationOut)
            llBottom.setVisible(showLayout)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlbumEnterTipBinding.inflate(inflater, container, false)
        return binding.root.apply {
            // 获取  焦点消耗返回键点击
            isFocusableInTouchMode = true
            requestFocus()
            // A back press sends ACTION_DOWN, which returns false, and then ACTION_UP, which
            // returns true and is consumed; all other keys pass through.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel starts entering 500 ms after view creation.
        getMainHandler().postDelayed({
            bottomLayoutAnim(view.context, true)

        }, 500)
        binding.apply {
            llBottomDismiss.setOnClickListener {
                bottomLayoutAnim(it.context, false)
            }
        }
    }
}
