package com.rendabex.sdk;

import android.app.Activity;

final class OperationRequestTask implements ResultTask {
    private final Activity activity;

    /**
     * The service argument is not kept.
     */
    OperationRequestTask(GameHallServiceImpl service, Activity activity) {
        this.activity = activity;
    }

    private OperationResult requestOperation() {
        OperationResult result = new OperationResult(5, 1);
        try {
            HttpRequester.getInstance().send(
                    activity,
                    "http://game.example/cogame/v04/op.jsp",
                    result);
        } catch (ServiceException e) {
            e.printStackTrace();
            // A ServiceException is logged and turned into a failed result, so load does not
            // throw it and always returns a non-null OperationResult.
            result.setSuccess(false);
        }
        return result;
    }

    @Override
    public final Object load() {
        return requestOperation();
    }
}
