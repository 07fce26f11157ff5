/*
 * Delayed task from ClearOrderConfirmListener that gives every view whose id is in MainActivity's
 * textIds the plain sound_button background, reaching the activity through two owner links.
 */
package just.caller.soundeffectdj;

class ResetItemBackgroundAfterClearRunnable implements Runnable {
    final ClearOrderConfirmListener owner;

    ResetItemBackgroundAfterClearRunnable(ClearOrderConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (int i: owner.owner.activity.textIds) {
            owner.owner.activity.findViewById(i).setBackgroundResource(R.drawable.sound_button);
        }
    }
}
