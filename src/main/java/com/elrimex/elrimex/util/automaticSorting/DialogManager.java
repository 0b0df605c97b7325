package com.elrimex.elrimex.util.automaticSorting;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the queued start-up dialogs one at a time, lowest priority number first; when one is
 * dismissed the next that can show comes up.
 */
public class DialogManager {

    private static final DialogManager INSTANCE = new DialogManager();

    private final List<DialogParam> params = new ArrayList<>();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** Queues a dialog; one that is already queued is not queued twice. */
    public synchronized void add(DialogParam param) {
        if (param == null || param.getDialog() == null) return;
        for (DialogParam p : params) {
            if (p.getDialog() == param.getDialog()) return;
        }
        params.add(param);
    }

    /** Shows the first queued dialog that may show, unless one is showing already. */
    public synchronized void show() {
        DialogParam next = null;
        for (DialogParam p : params) {
            if (p.isShowing()) return;
            if (!p.isPrepareShow() || !p.getDialog().isCanShow()) continue;
            if (next == null || p.getPriority() < next.getPriority()) next = p;
        }
        if (next == null) return;
        final DialogParam current = next;
        current.setShowing(true);
        current.getDialog().setOnDismissListener(isSuccess -> {
            synchronized (DialogManager.this) {
                current.setShowing(false);
                params.remove(current);
            }
            show();
        });
        current.getDialog().show();
    }

    public synchronized void clear() {
        params.clear();
    }
}
