/*
 * Pairs a Dialog with its priority and its display state. Instances are made only through Builder,
 * where prepareShow defaults to true and priority to 0. The builder never sets isShowing, so it
 * starts false until setShowing changes it.
 */
package com.elrimex.elrimex.util.automaticSorting;

/**
 * 参数类：弹窗
 */

public class DialogParam {
    //执行弹窗
    private Dialog dialog;
    //优先级
    private int priority;
    //是否准备展示
    private boolean prepareShow;
    //是否正在展示
    private boolean isShowing;

    public Dialog getDialog() {
        return dialog;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isPrepareShow() {
        return prepareShow;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setPrepareShow(boolean prepareShow) {
        this.prepareShow = prepareShow;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    /**
     * Copies the builder's three values; isShowing keeps its default of false.
     */
    private DialogParam(Builder builder) {
        dialog = builder.dialog;
        priority = builder.priority;
        prepareShow = builder.prepareShow;
    }

    public static class Builder {
        /**
         * Stays null if dialog() is never called before build().
         */
        private Dialog dialog;
        /**
         * Defaults to 0 when priority() is not called.
         */
        private int priority;
        /**
         * Defaults to true, so a built dialog is ready to show unless the caller passes false.
         */
        private boolean prepareShow = true;

        public Builder() {
        }

        public Builder dialog(Dialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder prepareShow(boolean prepareShow) {
            this.prepareShow = prepareShow;
            return this;
        }

        public DialogParam build() {
            return new DialogParam(this);
        }
    }

}
