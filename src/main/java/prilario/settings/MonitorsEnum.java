/*
 * Holds the fixed catalogue of 27 monitors, each pairing a numeric index with a text name and a
 * mutable selected flag. The static lookups translate between a monitor's name and its index. The
 * static setSelected routes an index to the matching constant's flag, so callers that track
 * monitors by position can read and set selection without holding the constants. The index-to-name
 * pairing is written out by hand in the constructor arguments and in three switch or if chains, so
 * all four must be changed together when a monitor is added or renumbered.
 */
package prilario.settings;

public enum MonitorsEnum {
    /**
     * Each index equals the constant's declaration position, which is also its ordinal(); the
     * string is what toString returns and what the lookup methods match.
     */
    CALLS(0, "calls"),
    BREAK(1, "break"),
    C_PRINT(2, "c-print"),
    C_TIMER(3, "c-timer"),
    PROFILE(4, "profile"),
    MEMORY(5, "memory"),
    SLEEP(6, "sleep"),
    LEDS(7, "leds"),
    STACK(8, "stack"),
    ENERGY(9, "energy"),
    INTERRUPTS(10, "interrupts"),
    INTERRACTIVE(11, "interractive"),
    TRACE(12, "trace"),
    ENERGY_PROFILE(13, "energy-profile"),
    PACKET(14, "packet"),
    GDB(15, "gdb"),
    SIMPERF(16, "simperf"),
    SERIAL(17, "serial"),
    SPI(18, "spi"),
    CALL_TIME(19, "call-time"),
    CALL_PROFILE(20, "call-profile"),
    TRIP_TIME(21, "trip-time"),
    IOREGS(22, "ioregs"),
    GOSSIP(23, "gossip"),
    VIRGIL(24, "virgil"),
    REAL_TIME(25, "real-time"),
    SNIFFER(26, "sniffer");

    /**
     * Position of the monitor, 0 to 26, as passed to the constructor.
     */
    private int index;
    /**
     * Selection state, starting false; each constant exists once, so this flag is shared by every
     * part of the program that reads it.
     */
    private boolean selected;
    /**
     * Monitor name returned by toString and matched by getIndexFromMonitor.
     */
    private String mon;

    MonitorsEnum(int index, String mon){
        this.index = index;
        this.mon = mon;
        selected = false;
    }
    public int getIndex() {
        return index;
    }

    /**
     * Tests each name in declaration order with case-sensitive equals and no trimming. For example
     * "c-timer" gives 3, while "C-Timer" or " c-timer" gives -1, the value returned for any
     * unknown name. A null argument throws NullPointerException at the first comparison.
     */
    public static int getIndexFromMonitor(String monitor){
        if(monitor.equals("calls"))
            return 0;
        if(monitor.equals("break"))
            return 1;
        if(monitor.equals("c-print"))
            return 2;
        if(monitor.equals("c-timer"))
            return 3;
        if(monitor.equals("profile"))
            return 4;
        if(monitor.equals("memory"))
            return 5;
        if(monitor.equals("sleep"))
            return 6;
        if(monitor.equals("leds"))
            return 7;
        if(monitor.equals("stack"))
            return 8;
        if(monitor.equals("energy"))
            return 9;
        if(monitor.equals("interrupts"))
            return 10;
        if(monitor.equals("interractive"))
            return 11;
        if(monitor.equals("trace"))
            return 12;
        if(monitor.equals("energy-profile"))
            return 13;
        if(monitor.equals("packet"))
            return 14;
        if(monitor.equals("gdb"))
            return 15;
        if(monitor.equals("simperf"))
            return 16;
        if(monitor.equals("serial"))
            return 17;
        if(monitor.equals("spi"))
            return 18;
        if(monitor.equals("call-time"))
            return 19;
        if(monitor.equals("call-profile"))
            return 20;
        if(monitor.equals("trip-time"))
            return 21;
        if(monitor.equals("ioregs"))
            return 22;
        if(monitor.equals("gossip"))
            return 23;
        if(monitor.equals("virgil"))
            return 24;
        if(monitor.equals("real-time"))
            return 25;
        if(monitor.equals("sniffer"))
            return 26;
        return -1;
    }

    /**
     * Inverse of getIndexFromMonitor for indices 0 to 26, returning the same string as that
     * constant's toString; for example 8 gives "stack". Any other index, such as -1 or 27, gives
     * null, so callers must check the result before using it.
     */
    public static String getMonitorFromIndex(int index){
        switch(index){
            case 0:
                return "calls";
            case 1:
                return "break";
            case 2:
                return "c-print";
            case 3:
                return "c-timer";
            case 4:
                return "profile";
            case 5:
                return "memory";
            case 6:
                return "sleep";
            case 7:
                return "leds";
            case 8:
                return "stack";
            case 9:
                return "energy";
            case 10:
                return "interrupts";
            case 11:
                return "interractive";
            case 12:
                return "trace";
            case 13:
                return "energy-profile";
            case 14:
                return "packet";
            case 15:
                return "gdb";
            case 16:
                return "simperf";
            case 17:
                return "serial";
            case 18:
                return "spi";
            case 19:
                return "call-time";
            case 20:
                return "call-profile";
            case 21:
                return "trip-time";
            case 22:
                return "ioregs";
            case 23:
                return "gossip";
            case 24:
                return "virgil";
            case 25:
                return "real-time";
            case 26:
                return "sniffer";
            default:
                return null;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The boxed Boolean is unboxed on assignment, so passing null throws NullPointerException and
     * leaves the flag unchanged.
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * Sets the flag of the constant whose index matches, so setSelected(9, true) marks ENERGY; an
     * index outside 0 to 26 matches no case and is silently ignored. Because the flag lives on the
     * shared constant, the change is seen by every later call to isSelected.
     */
    public static void setSelected(int index, Boolean selected){
        switch(index){
            case 0:
                CALLS.setSelected(selected);
                break;
            case 1:
                BREAK.setSelected(selected);
                break;
            case 2:
                C_PRINT.setSelected(selected);
                break;
            case 3:
                C_TIMER.setSelected(selected);
                break;
            case 4:
                PROFILE.setSelected(selected);
                break;
            case 5:
                MEMORY.setSelected(selected);
                break;
            case 6:
                SLEEP.setSelected(selected);
                break;
            case 7:
                LEDS.setSelected(selected);
                break;
            case 8:
                STACK.setSelected(selected);
                break;
            case 9:
                ENERGY.setSelected(selected);
                break;
            case 10:
                INTERRUPTS.setSelected(selected);
                break;
            case 11:
                INTERRACTIVE.setSelected(selected);
                break;
            case 12:
                TRACE.setSelected(selected);
                break;
            case 13:
                ENERGY_PROFILE.setSelected(selected);
                break;
            case 14:
                PACKET.setSelected(selected);
                break;
            case 15:
                GDB.setSelected(selected);
                break;
            case 16:
                SIMPERF.setSelected(selected);
                break;
            case 17:
                SERIAL.setSelected(selected);
                break;
            case 18:
                SPI.setSelected(selected);
                break;
            case 19:
                CALL_TIME.setSelected(selected);
                break;
            case 20:
                CALL_PROFILE.setSelected(selected);
                break;
            case 21:
                TRIP_TIME.setSelected(selected);
                break;
            case 22:
                IOREGS.setSelected(selected);
                break;
            case 23:
                GOSSIP.setSelected(selected);
                break;
            case 24:
                VIRGIL.setSelected(selected);
                break;
            case 25:
                REAL_TIME.setSelected(selected);
                break;
            case 26:
                SNIFFER.setSelected(selected);
                break;
        }
    }

    /**
     * Returns the monitor name rather than the constant name, so printing C_PRINT gives "c-print";
     * Enum.valueOf still expects the constant name, not this string.
     */
    @Override
    public String toString() {
        return mon;
    }
}
