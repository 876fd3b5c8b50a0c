/*
 * Completion listener that ignores the task; TaskCallback attaches it to the review flow, whose
 * outcome is unused.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class EmptyTaskListener implements OnCompleteListener {

	@Override
	public void onComplete(Task task) {
	}
}
