package app.resources;

import com.tb.mobiclean.R;

public abstract class LayoutRes {
    public static int fragmentCpuCooler = R.layout.fragment_cpu_cooler;
    public static int item = R.layout.item_cooler_app;
    public static int header = R.layout.item_process_app;
    public static int ACTIVITY_CPU_SCANNER = R.layout.activity_cpu_scanner;
}
