/*
 * Shows a short Android toast message, with each entry point first checking the shared static
 * $change hook. When $change is non-null, toast and construction hand their work to its
 * _access$dispatch, passing a signature string and an argument array, instead of running locally.
 * access$super lets outside code reach Object's own methods through the private super$ wrappers.
 * initFromArgs picks the constructor path from a name held in the argument array.
 */
package com.example.com.myapplication;

import android.content.Context;
import android.widget.Toast;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Utils {
    /**
     * Each method reads this once into a local, so the null check and the dispatch always act on
     * the same object even if it is reassigned concurrently.
     */
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public Utils() {
        // With no hook set, initChange does nothing and construction is plain.
        initChange();
    }

    public static void toast(Context context, String msg) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            // The descriptor names the method and its parameter types; the dispatched call
            // replaces the toast entirely.
            localIncrementalChange._access$dispatch("toast.(Landroid/content/Context;Ljava/lang/String;)V", new Object[] { context, msg });
        } else {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    Utils(Object[] constructorArgs, InstantReloadException reloadException) {
        // reloadException is passed along, but initFromArgs never reads it.
        initFromArgs(constructorArgs, reloadException);
    }

    // Routes a call to the superclass method selected by the hash code of its signature.
    public static Object access$super(Utils utils, String methodName, Object... args) {
        try {
            Object result;
            // Branches are chosen by hash code, so any name not listed falls through to the
            // default and throws.
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = utils.super$toString();
                    break;
                case -1554832987:
                    utils.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    utils.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = utils.super$getClass();
                    break;
                case 1403628309:
                    // Primitive results are boxed so every branch yields an Object; the void
                    // wrappers yield null.
                    result = Integer.valueOf(utils.super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(utils.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = utils.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()), "com/example/com/myapplication/Utils"));
            }
            return result;
        } catch (Throwable throwable) {
            // Checked throwables from the super$ calls propagate unchanged without a throws
            // clause.
            throw rethrow$(throwable);
        }
    }

    private void initChange() {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            Object[] args = (Object[]) localIncrementalChange._access$dispatch("init$args.([Lcom/example/com/myapplication/Utils;[Ljava/lang/Object;)Ljava/lang/Object;",
                    new Object[] { null, new Object[0] });
            // args[0] becomes the argument array for init$body, and args[1] holds the constructor
            // name that initFromArgs reads.
            Object[] newArgs = (Object[]) args[0];
            initFromArgs(args, null);
            // Slot 0 is filled only here, so init$body receives the live instance as its first
            // argument.
            newArgs[0] = this;
            localIncrementalChange._access$dispatch("init$body.(Lcom/example/com/myapplication/Utils;[Ljava/lang/Object;)V", newArgs);
        }
    }

    private void initFromArgs(Object[] constructorArgs, InstantReloadException reloadException) {
        // Index 1 must hold a String; anything else fails the cast.
        String constructorName = (String) constructorArgs[1];
        switch (constructorName.hashCode()) {
            case -1968665286:
                break;
            case -1572548308:
                initChange();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        constructorName, Integer.valueOf(constructorName.hashCode()), "com/example/com/myapplication/Utils"));
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape unwrapped; the RuntimeException
        // return type is never produced and only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    private String super$toString() {
        // The super$ wrappers call Object's implementations so access$super can reach them on a
        // given instance.
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
