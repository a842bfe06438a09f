/*
 * Handles the reply to a version request for the launching activity: it unpacks nested JSON,
 * stores the URL and button settings in shared preferences, then starts either NewsActivity or
 * TestActivity and finishes the activity. Every callback ends by leaving that activity: failure,
 * cancellation or any thrown exception goes to NewsActivity. While the static $change hook is set,
 * each constructor and method hands its arguments to that hook instead of running its own body;
 * access$super and the $super$ helpers let the hook reach the inherited Object methods.
 */
package com.example.com.myapplication;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import org.xutils.common.Callback;

import utils.DataBean;
import utils.SharedPreferencesUtils;

public class VersionCallback implements Callback.CommonCallback<String> {
    /**
     * Each method reads this once into a local, so a change to the field during a call cannot
     * switch that call between its own body and the dispatch path.
     */
    public static transient volatile IncrementalChange $change;
    public final static long serialVersionUID = 0;
    /**
     * Used as the Context for preferences and intents and finished after every navigation, so
     * every callback dereferences it and needs it non-null.
     */
    public final MainActivity mainActivity;

    VersionCallback(final Object[] $constructor_args, final InstantReloadException $ir) {
        // Only the self-constructor entry carries the activity
        this.mainActivity = ((String) $constructor_args[1]).hashCode() == -1674224829
                ? (MainActivity) $constructor_args[2] : null;
        $init($constructor_args, $ir);
    }

    public VersionCallback(final MainActivity mainActivity) {
        final IncrementalChange $local$change = $change;
        // Assigned before the hook check, so the final field is set even when construction is
        // handed to the hook.
        this.mainActivity = mainActivity;
        if ($local$change != null) {
            final Object[] $local$args = (Object[]) $local$change._access$dispatch("init$args.([Lcom/example/com/myapplication/MainActivity$1;Lcom/example/com/myapplication/MainActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, mainActivity, new Object[0]});
            final Object[] $private$args = (Object[]) $local$args[0];
            // The array the hook returns is fed to the switch in $init(Object[], ...), and only
            // then is this instance put in slot 0 for the body dispatch.
            VersionCallback.this.$init($local$args, null);
            $private$args[0] = VersionCallback.this;
            $local$change._access$dispatch("init$body.(Lcom/example/com/myapplication/MainActivity$1;Lcom/example/com/myapplication/MainActivity;[Ljava/lang/Object;)V", $private$args);
        } else {
        }
    }

    /**
     * Every outcome leaves this activity; a response without a "data" string saves nothing and
     * opens NewsActivity.
     */
    public void onSuccess(String data){
        final IncrementalChange $local$change = $change;
        if ($local$change != null) {
            $local$change._access$dispatch("onSuccess.(Ljava/lang/String;)V", new Object[]{VersionCallback.this, data});
        } else
            try {
                // The payload is JSON inside strings: root "data" is a JSON string, whose
                // "Version" is again a JSON string that becomes the DataBean, so three parses run
                // in turn.
                JSONObject rootJson = JSONObject.parseObject(data);
                if(rootJson.getString("data")!=null){
                    JSONObject dataJson = JSONObject.parseObject(rootJson.getString("data"));
                    Log.d("yuan", dataJson.getString("Version"));
                    // A null Version string gives a null bean, and its first getter then throws
                    // before any preference is written.
                    DataBean dataBean = JSONObject.parseObject(dataJson.getString("Version"),DataBean.class);
                    //保存数据到本地
                    SharedPreferencesUtils.setParam(mainActivity,"home_url",dataBean.getHome_url());
                    SharedPreferencesUtils.setParam(mainActivity,"kc_url",dataBean.getKc_url());
                    SharedPreferencesUtils.setParam(mainActivity,"service_url",dataBean.getService_url());
                    SharedPreferencesUtils.setParam(mainActivity,"buttonArr",dataBean.getButtonArr());
                    SharedPreferencesUtils.setParam(mainActivity,"buttonImage",dataBean.getButtonImage());
                    // Example: Version "2.0" opens NewsActivity and "1.0" opens TestActivity; the
                    // preferences above are already saved either way, and a null version throws
                    // and falls to the catch.
                    if(dataBean.getVersion().equals("2.0")){
                        Intent intent = new Intent(mainActivity,NewsActivity.class);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                    }else{
                        Intent intent = new Intent(mainActivity,TestActivity.class);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                    }
                }else{
                    Intent intent = new Intent(mainActivity,NewsActivity.class);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                }
            }catch (Exception e){
                Intent intent = new Intent(mainActivity,NewsActivity.class);
                mainActivity.startActivity(intent);
                mainActivity.finish();
            }
    }
    /**
     * A failed request falls back to NewsActivity, like a missing "data" field; the exception and
     * flag are not examined.
     */
    public void onError(Throwable ex, boolean isOnCallback){
        final IncrementalChange $local$change = $change;
        if ($local$change != null) {
            $local$change._access$dispatch("onError.(Ljava/lang/Throwable;Z)V", new Object[]{VersionCallback.this, ex, Boolean.valueOf(isOnCallback)});
        } else {
            Intent intent = new Intent(mainActivity,NewsActivity.class);
            mainActivity.startActivity(intent);
            mainActivity.finish();

        }
    }

    /**
     * Cancellation is treated the same as an error.
     */
    public void onCancelled(Callback.CancelledException cex){
        final IncrementalChange $local$change = $change;
        if ($local$change != null) {
            $local$change._access$dispatch("onCancelled.(Lorg/xutils/common/Callback$CancelledException;)V", new Object[]{VersionCallback.this, cex});
        } else {
            Intent intent = new Intent(mainActivity,NewsActivity.class);
            mainActivity.startActivity(intent);
            mainActivity.finish();
        }
    }

    /**
     * Has no work of its own because each earlier callback has already navigated and finished the
     * activity.
     */
    public void onFinished(){
        final IncrementalChange $local$change = $change;
        if ($local$change != null) {
            $local$change._access$dispatch("onFinished.()V", new Object[]{VersionCallback.this});
        } else {
        }
    }

    /**
     * Lets the hook call an inherited Object method by name: the name's hash picks the branch,
     * wait's timeout arrives as any Number, and primitive results are boxed; an unmatched name
     * raises InstantReloadException.
     */
    public static Object access$super(VersionCallback callback, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = callback.$super$toString();
                    break;
                case -1554832987:
                    callback.$super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    callback.$super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = callback.$super$getClass();
                    break;
                case 1403628309:
                    result = Integer.valueOf(callback.$super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(callback.$super$equals(args[0]));
                    break;
                case 2025021518:
                    result = callback.$super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/example/com/myapplication/MainActivity$1"));
            }
            return result;
        } catch (Throwable t) {
            // Passes checked exceptions such as CloneNotSupportedException or InterruptedException
            // up unchanged without a throws clause.
            throw $rethrow(t);
        }
    }

    private void $init(final MainActivity mainActivity) {
        final IncrementalChange $local$change = $change;
        if ($local$change != null) {
            final Object[] $local$args = (Object[]) $local$change._access$dispatch("init$args.([Lcom/example/com/myapplication/MainActivity$1;Lcom/example/com/myapplication/MainActivity;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, mainActivity, new Object[0]});
            final Object[] $private$args = (Object[]) $local$args[0];
            VersionCallback.this.$init($local$args, null);
            $private$args[0] = VersionCallback.this;
            $local$change._access$dispatch("init$body.(Lcom/example/com/myapplication/MainActivity$1;Lcom/example/com/myapplication/MainActivity;[Ljava/lang/Object;)V", $private$args);
        } else {
        }
    }

    private void $init(final Object[] $constructor_args, final InstantReloadException $ir) {
        // Chooses the constructor path from the hash of element 1: one case does nothing more, the
        // other reruns $init with element 2 as the activity, and any other value throws.
        switch (((String) $constructor_args[1]).hashCode()) {
            case -1968665286:
                break;
            case -1674224829:
                $init((MainActivity) $constructor_args[2]);
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", (String) $constructor_args[1], ((String) $constructor_args[1]).hashCode(), "com/example/com/myapplication/MainActivity$1"));
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException $rethrow(Throwable t) throws T {
        // T is erased at run time, so this cast is never checked and the original throwable leaves
        // as-is; the RuntimeException return type only lets callers write throw $rethrow(t).
        throw (T) t;
    }

    /**
     * These helpers call the Object versions through super, so a subclass override cannot be
     * picked up by access$super.
     */
    private String $super$toString() {
        return super.toString();
    }

    private void $super$finalize() throws Throwable {
        super.finalize();
    }

    private void $super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class $super$getClass() {
        return super.getClass();
    }

    private int $super$hashCode() {
        return super.hashCode();
    }

    private boolean $super$equals(Object obj) {
        return super.equals(obj);
    }

    private Object $super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
