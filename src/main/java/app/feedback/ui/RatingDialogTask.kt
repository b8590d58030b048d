/*
 * Deferred work for the rating dialog or for task completion, chosen by an integer kind. The two
 * untyped constructor fields are cast to whatever the chosen branch expects, so a caller must pair
 * each kind with matching objects or the cast throws. The rating branch runs the same reveal as
 * RatingButtonTask, then gives each of the five stars its own enable listener.
 */
package app.feedback.ui

import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.airbnb.lottie.LottieAnimationView
import com.ixratia.flower.photo.frame.app.R

import androidx.transition.TransitionManager

import effects.RatingTransition
import app.tasks.CompletedTask
import app.tasks.TaskExecutorListener

/**
 * Runs one of two deferred tasks, picked by [kind]:
 * 0 wires up the rating stars of a [RatingDialog], anything else hands a
 * [CompletedTask] to the key of a map entry.
 */
class RatingDialogTask(
    @JvmField val kind: Int,
    @JvmField val ratePlus: Any?,
    @JvmField val rating5Holder: Any?
) : Runnable {

    override fun run() {
        val i = kind
        if (i != 0) {
            // For a nonzero kind, ratePlus must be a map entry whose key is a
            // TaskExecutorListener; the entry's value is not read.
            val entry = ratePlus as Map.Entry<*, *>
            val taskCompleteListener = rating5Holder as CompletedTask
            (entry.key as TaskExecutorListener).onComplete(taskCompleteListener)
            return
        }
        val ratingDialog = ratePlus as RatingDialog
        val animationView = rating5Holder as LottieAnimationView
        val starsHolder = ratingDialog.dialog?.findViewById<ViewGroup>(R.id.rating5Holder)
        TransitionManager.beginDelayedTransition(starsHolder!!, RatingTransition())
        animationView.rotation = 360.0f
        ratingDialog.buttonEnabled = true
        val alertDialog = ratingDialog.dialog as AlertDialog
        // Stars and button are looked up under the dialog's root view, which must exist; the
        // button may still be null and is passed on as found.
        val dialogRoot = alertDialog.findViewById<ViewGroup>(R.id.dialog)!!
        val rateButton = dialogRoot.findViewById<Button>(R.id.btnRate)
        // Each star index from 1 to 5 gets the listener class for its own step; a star that starAt
        // returns null for is skipped.
        val rate1 = ratingDialog.starAt(1)
        if (rate1 != null) {
            rate1.setOnClickListener(RatingStepOneEnableListener(ratingDialog, dialogRoot, rateButton))
        }
        val rate2 = ratingDialog.starAt(2)
        if (rate2 != null) {
            rate2.setOnClickListener(RatingStepTwoEnableListener(ratingDialog, dialogRoot, rateButton))
        }
        val rate3 = ratingDialog.starAt(3)
        if (rate3 != null) {
            rate3.setOnClickListener(RatingStepThreeEnableListener(ratingDialog, dialogRoot, rateButton))
        }
        val rate4 = ratingDialog.starAt(4)
        if (rate4 != null) {
            rate4.setOnClickListener(RatingStepFourEnableListener(ratingDialog, dialogRoot, rateButton))
        }
        val rate5 = ratingDialog.starAt(5)
        if (rate5 != null) {
            rate5.setOnClickListener(RatingStepFiveEnableListener(ratingDialog, dialogRoot, rateButton))
        }
    }
}
