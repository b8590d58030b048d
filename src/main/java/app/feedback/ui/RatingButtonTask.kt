/*
 * Runnable that finishes the rating dialog's star reveal by animating the stars holder, turning
 * the fifth star to 360 degrees, then setting the dialog's enabled flag and applying it to the
 * rate button if one is found.
 */
package app.feedback.ui

import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieAnimationView
import com.ixratia.flower.photo.frame.app.R

import androidx.transition.TransitionManager

import effects.RatingTransition

class RatingButtonTask(
    @JvmField val ratingDialog: RatingDialog,
    @JvmField val fifthStar: LottieAnimationView
) : Runnable {

    override fun run() {
        val rateDialog = ratingDialog
        val starsHolder = rateDialog.dialog?.findViewById<ViewGroup>(R.id.rating5Holder)
        // The dialog must already exist and hold the stars holder, or the !! throws; the cast
        // below also needs it to be an AlertDialog.
        TransitionManager.beginDelayedTransition(starsHolder!!, RatingTransition())
        fifthStar.rotation = 360.0f
        rateDialog.buttonEnabled = true
        val alertDialog = rateDialog.dialog as AlertDialog
        val rateButton = alertDialog.findViewById<Button>(R.id.btnRate)
        if (rateButton != null) {
            rateButton.isEnabled = rateDialog.buttonEnabled
        }
    }
}
