/*
 * Shows one announcement passed in through the fragment arguments, with every URL in its body made
 * tappable. newInstance stores the Announcement in a Bundle, and onCreateView copies it into the
 * view model before building the Anko UI from it. onViewCreated then turns the body into link
 * spans. This needs the UI to exist first. A tapped link either leaves the app through browse or
 * goes back to the host AnnouncementActivity to open it there.
 */
package com.dorritor.circle.ui.notification.announcement.detail

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.Announcement
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.notification.announcement.AnnouncementActivity
import com.dorritor.circle.util.ClickableLinkMovement
import java.util.regex.Pattern
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.support.v4.browse

class AnnouncementDetailFragment : BaseFragment() {

    companion object {

        fun newInstance(announcement: Announcement): AnnouncementDetailFragment = AnnouncementDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("KEY_ANNOUNCEMENT", announcement)
            }
        }
    }

    private lateinit var viewModel: AnnouncementDetailViewModel
    private lateinit var ui: AnnouncementDetailUi

    private fun showWebView(body: String) {
        val spannable = SpannableString(body)

        // Every URL found in the body becomes a clickable link
        val patternUrl = Pattern.compile("(?:(?:https?|ftp|file):\\/\\/)((?:[-A-Z0-9+&#%=~_|$?!,.])*:(?:\\([-A-Z0-9+&#%=~_|$?!,.]*\\)|[-A-Z0-9+&#%=~_|$?!,.])*@)?((?:\\([-A-Z0-9+&#%=~_|$?!:,.]*\\)|[-A-Z0-9+&#%=~_|$?!,]|\\.[-A-Z0-9+&#%=~_]|:[0-9]+)*)(\\/(?:\\([-A-Z0-9+&@#\\/%=~_|$?!:,.]*\\)|[-A-Z0-9+&@#\\/%=~_|$?!:,.])*)?(?:\\([-A-Z0-9+&@#\\/%=~_|$?!:,.]*\\)|[A-Z0-9+&@#\\/%=~_|$])",
                Pattern.CASE_INSENSITIVE)
        val matcher = patternUrl.matcher(body)

        while (matcher.find()) {

            val matchStart = matcher.start()
            val matchEnd = matcher.end()

            if (matchStart < 0 || matchEnd > body.length) {
                continue
            }

            val url = body.substring(matchStart, matchEnd)

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link. Each
            // span gets its exact matched substring to open.
            spannable.setSpan(LinkSpan(url), matchStart, matchEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        ui.getBody().highlightColor = ContextCompat.getColor(requireContext(), R.color.colorTransparentWhite100)
        // ClickableSpan only gets touches when the TextView has a movement method. Without one the
        // links are drawn but do nothing.
        ui.getBody().movementMethod = ClickableLinkMovement.instance
        ui.getBody().setText(spannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * Back navigation only happens when hosted by AnnouncementActivity, but the click event is
     * sent either way.
     */
    fun onReturnClicked() {
        (activity as? AnnouncementActivity)?.popBackStack()

        sendEvent(ButtonClickEvent(
                buttonCtgn = "BtnReturn"
        ))
    }

    override fun f() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = AnnouncementDetailViewModelImpl()
        // The key must match the one written by newInstance. If it is missing, the view model
        // keeps whatever it returns by default.
        arguments?.getParcelable<Announcement>("KEY_ANNOUNCEMENT")?.let {
            viewModel.setAnnouncement(it)
        }
        sendEvent(ScreenViewEvent())

        viewModel.getAnnouncement()?.let { ui = AnnouncementDetailUi(it) }

        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * Runs after onCreateView, so ui is already assigned when the body is filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getAnnouncement()?.let {
            showWebView(it.body)
        }
    }

    private inner class LinkSpan(private val url: String?) : ClickableSpan() {
        override fun onClick(view: View) {
            url?.also {
                // URLs containing "onelink.me" go to browse with the new-task flag set. All other
                // URLs are opened in the host activity's web view.
                if (it.contains("onelink.me")) {
                    this@AnnouncementDetailFragment.browse(it, true)
                } else {
                    (activity as? AnnouncementActivity)?.showWebView(it)
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Applied after the default link styling, so every link is always underlined.
            ds.isUnderlineText = true
        }
    }
}
