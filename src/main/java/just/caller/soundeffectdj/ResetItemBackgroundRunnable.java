/*
 * Delayed task from ExitSelectModeListener that gives every view listed in the activity's textIds
 * the plain sound_button background, overwriting whatever background it had.
 */
package just.caller.soundeffectdj;

class ResetItemBackgroundRunnable implements Runnable {
    private final ExitSelectModeListener owner;

    ResetItemBackgroundRunnable(ExitSelectModeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (int i: owner.activity.textIds) {
            owner.activity.findViewById(i).setBackgroundResource(R.drawable.sound_button);
        }
    }
}
