package just.caller.soundeffectdj;

/**
 * Posted after leaving swap mode; paints every view in textIds with the plain sound_button
 * background.
 */
class ResetItemBackgroundRunnable implements Runnable {
    private final ExitSelectModeListener activity;

    ResetItemBackgroundRunnable(ExitSelectModeListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (int i: activity.activity.textIds) {
            activity.activity.findViewById(i).setBackgroundResource(R.drawable.sound_button);
        }
    }
}
