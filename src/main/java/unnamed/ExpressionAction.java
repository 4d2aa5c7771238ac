/*
 * Holds one expression number and, when run, reports it to ParkScreen's static pose notifier as a
 * pose code.
 */
package unnamed;

import calrarel.CalraRel;

final class ExpressionAction implements Action {
    private ParkScreen owner;
    private final int expression;

    static {
        CalraRel.classLoaded("ml");
    }

    ExpressionAction(ParkScreen owner, int expression) {
        this.owner = owner;
        this.expression = expression;
    }

    @Override // unnamed.Action
    public final void run() {
        // Expression 0 sends 0; any other is shifted by 4, so expression 1 sends 5 and 3 sends 7.
        if (expression == 0) {
            ParkScreen.notifyPose(0);
        } else {
            // Codes from a non-zero expression start at 5, so 8, the highest the expression ring
            // builds, sends 12.
            ParkScreen.notifyPose(expression + 4);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ml");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
