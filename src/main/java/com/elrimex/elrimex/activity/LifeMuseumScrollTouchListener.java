/*
 * Turns touch events on the scrolling view into activity state. In mode 1, without a hidden title,
 * a touch-down schedules a close-button check one second later. In mode 2, move events measure the
 * finger's vertical step between events, record in isWebReady whether it moved upward, and hide or
 * show the top layout. A finger lift may start the stop polling in LifeMuseumScrollStopHandler.
 * Every event is then passed to the activity's gesture detector, whose result is returned.
 */
package com.elrimex.elrimex.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

class LifeMuseumScrollTouchListener implements View.OnTouchListener {
   public final LifeMuseumThreadActivity activity;
   /**
    * Last scroll offset seen by the stop handler, read and written only through the static
    * accessors. It starts at 0 and is never reset between gestures.
    */
   private int lastY = 0;
   /**
    * This must equal the message code checked in LifeMuseumScrollStopHandler, or poll messages
    * are ignored.
    */
   private final int touchEventId = -191188;

   @SuppressLint({"HandlerLeak"})
   public final Handler handler = new LifeMuseumScrollStopHandler(this);

   public LifeMuseumScrollTouchListener(LifeMuseumThreadActivity activity) {
      this.activity = activity;
   }

   public static int getLastY(LifeMuseumScrollTouchListener listener) {
      return listener.lastY;
   }

   public static void setLastY(LifeMuseumScrollTouchListener listener, int lastY) {
      listener.lastY = lastY;
   }

   public static void notifyStop(LifeMuseumScrollTouchListener listener, Object view) {
      listener.handleStop(view);
   }

   /**
    * The view argument is not used. Only the activity's isToBottom check runs, and its result is
    * discarded.
    */
   private void handleStop(Object object) {
      this.activity.isToBottom();
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // The raw screen Y is used, so the step between events does not change as the view's own
      // content scrolls.
      int y = (int)event.getRawY();
      switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
         if(LifeMuseumThreadActivity.getMode(this.activity) == 1 && !LifeMuseumThreadActivity.getHideTitle(this.activity)) {
            (new Handler()).postDelayed(new LifeMuseumCloseButtonUpdater(this), 1000L);
         }
         break;
      case MotionEvent.ACTION_UP:
         if(LifeMuseumThreadActivity.getMode(this.activity) == 2) {
            // During moves mRequestState holds the previous raw Y, and 0 means there is no
            // previous position yet. Clearing it here makes the next gesture start a fresh
            // baseline.
            this.activity.mRequestState = 0;
            // Polling starts only when the last move went upward and the page is not already at
            // the bottom.
            if(this.activity.isWebReady && !this.activity.isToBottom()) {
               this.handler.sendMessageDelayed(this.handler.obtainMessage(this.touchEventId, v), 5L);
            }

            this.activity.isWebReady = false;
         }

         if(LifeMuseumThreadActivity.getMode(this.activity) == 2) {
            this.activity.isWebReady = false;
            this.activity.mRequestState = 0;
         }
         break;
      case MotionEvent.ACTION_MOVE:
         if(LifeMuseumThreadActivity.getMode(this.activity) == 2) {
            // On the first move of a gesture the baseline is set to the current Y, so that event's
            // step is 0.
            if(this.activity.mRequestState == 0) {
               this.activity.mRequestState = (int)event.getRawY();
            }

            // Example: previous Y 500 and current 490 give dir -10, an upward drag past the
            // 7-pixel dead zone, which hides the top layout. A step of +10 shows it again, and
            // steps from -7 to 7 change nothing.
            int dir = y - this.activity.mRequestState;
            this.activity.mRequestState = y;
            this.activity.isWebReady = dir < 0;
            if(!this.activity.isToBottom()) {
               if(dir < -7) {
                  LifeMuseumThreadActivity.getTopLayout(this.activity).setVisibility(View.GONE);
                  this.activity.downY = event.getY();
               } else if(dir > 7) {
                  LifeMuseumThreadActivity.getTopLayout(this.activity).setVisibility(View.VISIBLE);
                  this.activity.downY = event.getY();
               }
            }
         }
         break;
      case MotionEvent.ACTION_CANCEL:
         if(LifeMuseumThreadActivity.getMode(this.activity) == 2) {
            this.activity.isWebReady = false;
            this.activity.mRequestState = 0;
         }
      }

      // The gesture detector's return value decides whether this listener consumes the event.
      return this.activity.gestureDetector.onTouchEvent(event);
   }
}
