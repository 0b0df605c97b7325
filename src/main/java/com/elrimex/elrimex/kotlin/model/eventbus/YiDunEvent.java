/*
 * Carries two non-null strings, message and validate, as one mutable event object; both can be
 * replaced after construction, so a receiver sees the values set last. The constructor and both
 * setters throw NullPointerException on a null argument.
 */
package com.elrimex.elrimex.kotlin.model.eventbus;

import org.jetbrains.annotations.NotNull;

public final class YiDunEvent {
   @NotNull
   private String message;
   @NotNull
   private String validate;

   public YiDunEvent(@NotNull String message, @NotNull String validate) {
      message.getClass();
		validate.getClass();
      this.message = message;
      this.validate = validate;
   }

   @NotNull
   public final String getMessage() {
      return this.message;
   }

   @NotNull
   public final String getValidate() {
      return this.validate;
   }

   public final void setMessage(@NotNull String message) {
      message.getClass();
      this.message = message;
   }

   public final void setValidate(@NotNull String validate) {
      validate.getClass();
      this.validate = validate;
   }
}
