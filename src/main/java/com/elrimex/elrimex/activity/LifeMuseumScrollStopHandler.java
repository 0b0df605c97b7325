/*
 * Detects when a scroll has stopped in mode 2. Each message carries the scroll view and compares
 * its current offset with the listener's stored last Y. While the two differ it posts itself again
 * and records the new offset. Once they match, it calls the listener's stop notification.
 */
package com.elrimex.elrimex.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

// Polls the scroll position every 5 ms until it stops changing.
class LifeMuseumScrollStopHandler extends Handler {
   public final LifeMuseumScrollTouchListener touchListener;

   public LifeMuseumScrollStopHandler(LifeMuseumScrollTouchListener touchListener) {
      this.touchListener = touchListener;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // A message that arrives after the mode has changed from 2 is dropped, and no new one is
      // posted, so this ends the polling loop.
      if(LifeMuseumThreadActivity.getMode(this.touchListener.activity) == 2) {
         View scrollView = (View)msg.obj;
         if(msg.what == -191188) {
            if(LifeMuseumScrollTouchListener.getLastY(this.touchListener) == scrollView.getScrollY()) {
               LifeMuseumScrollTouchListener.notifyStop(this.touchListener, scrollView);
            } else {
               this.touchListener.handler.sendMessageDelayed(this.touchListener.handler.obtainMessage(-191188, scrollView), 5L);
               // The offset is stored after the next poll is queued. That poll runs 5 ms later and
               // compares against this value.
               LifeMuseumScrollTouchListener.setLastY(this.touchListener, scrollView.getScrollY());
            }
         }
      }

   }
}
