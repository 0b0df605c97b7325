package com.elrimex.elrimex.activity;

import android.view.View;

class LifeMuseumCloseButtonUpdater implements Runnable {
   public final LifeMuseumScrollTouchListener touchListener;

   public LifeMuseumCloseButtonUpdater(LifeMuseumScrollTouchListener touchListener) {
      this.touchListener = touchListener;
   }

   @Override
   public void run() {
      // Runs one second after a touch-down. The close button is shown only when the web view can
      // go back and the URL is not the "dist/index.html?t=" page; otherwise it is hidden.
      if(LifeMuseumThreadActivity.getWebView(this.touchListener.activity).canGoBack() && !LifeMuseumThreadActivity.getUrl(this.touchListener.activity).contains("dist/index.html?t=")) {
         LifeMuseumThreadActivity.getCloseBtn(this.touchListener.activity).setVisibility(View.VISIBLE);
      } else {
         LifeMuseumThreadActivity.getCloseBtn(this.touchListener.activity).setVisibility(View.GONE);
      }

   }
}
