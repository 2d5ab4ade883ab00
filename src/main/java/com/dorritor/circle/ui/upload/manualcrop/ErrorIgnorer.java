package com.dorritor.circle.ui.upload.manualcrop;

// Swallows errors from loading the image.
final class ErrorIgnorer<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final ErrorIgnorer INSTANCE = new ErrorIgnorer<>();

   /**
    * Does nothing, so a failed load shows no error and never sets a bitmap.
    */
   @Override
   public final void accept(Throwable e) {
   }
}
