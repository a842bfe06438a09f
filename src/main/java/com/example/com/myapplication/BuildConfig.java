package com.example.com.myapplication;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class BuildConfig {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final static boolean DEBUG = Boolean.parseBoolean("true");
    public final static String APPLICATION_ID = "com.example.com.myapplication";
    public final static String BUILD_TYPE = "debug";
    public final static String FLAVOR = "";
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1.0";

    BuildConfig(final Object[] $constructor_args, final InstantReloadException $ir) {
        $init($constructor_args, $ir);
    }

    public BuildConfig() {
        super();
        $init();
    }

    public static Object access$super(BuildConfig config, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = config.$super$toString();
                    break;
                case -1554832987:
                    config.$super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    config.$super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = config.$super$getClass();
                    break;
                case 1403628309:
                    result = Integer.valueOf(config.$super$hashCode());
                    break;
                case 1814730534:
                    result = Boolean.valueOf(config.$super$equals(args[0]));
                    break;
                case 2025021518:
                    result = config.$super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, name.hashCode(), "com/example/com/myapplication/BuildConfig"));
            }
            return result;
        } catch (Throwable t) {
            throw $rethrow(t);
        }
    }

    private void $init() {
        final IncrementalChange $local$change = $change;
        if ($local$change != null) {
            final Object[] $local$args = (Object[]) $local$change._access$dispatch("init$args.([Lcom/example/com/myapplication/BuildConfig;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
            final Object[] $private$args = (Object[]) $local$args[0];
            BuildConfig.this.$init($local$args, null);
            $private$args[0] = BuildConfig.this;
            $local$change._access$dispatch("init$body.(Lcom/example/com/myapplication/BuildConfig;[Ljava/lang/Object;)V", $private$args);
        } else {
        }
    }

    private void $init(final Object[] $constructor_args, final InstantReloadException $ir) {
        switch (((String) $constructor_args[1]).hashCode()) {
            case -1968665286:
                break;
            case -1704436405:
                $init();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", (String) $constructor_args[1], ((String) $constructor_args[1]).hashCode(), "com/example/com/myapplication/BuildConfig"));
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException $rethrow(Throwable t) throws T {
        throw (T) t;
    }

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
