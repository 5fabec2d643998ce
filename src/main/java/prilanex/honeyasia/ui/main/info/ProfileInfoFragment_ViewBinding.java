/*
 * Connects the views of the profile information layout to eight fields of a ProfileInfoFragment
 * and later releases them. The constructor finds each view by id within source, checking presence
 * and type, and unbind sets the same eight fields back to null. Fields bound here and cleared in
 * unbind must be kept in step.
 */
package prilanex.honeyasia.ui.main.info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import prilanex.honeyasia.R;

public final class ProfileInfoFragment_ViewBinding implements Unbinder {
    private ProfileInfoFragment target;

    @UiThread
    public ProfileInfoFragment_ViewBinding(ProfileInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is absent or the view has a different class, so a
        // layout change fails during binding rather than later.
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name_edit_text, "field 'userName'", EditText.class);
        target.genderWrapper = Utils.findRequiredViewAsType(source, R.id.user_gender_wrapper, "field 'genderWrapper'", RelativeLayout.class);
        target.genderText = Utils.findRequiredViewAsType(source, R.id.user_gender_text, "field 'genderText'", TextView.class);
        target.birthdayText = Utils.findRequiredViewAsType(source, R.id.user_birthday_text, "field 'birthdayText'", TextView.class);
        target.birthdayWrapper = Utils.findRequiredViewAsType(source, R.id.user_birthday_wrapper, "field 'birthdayWrapper'", RelativeLayout.class);
        target.work = Utils.findRequiredViewAsType(source, R.id.user_work_edit_text, "field 'work'", EditText.class);
        target.education = Utils.findRequiredViewAsType(source, R.id.user_college_edit_text, "field 'education'", EditText.class);
        target.about = Utils.findRequiredViewAsType(source, R.id.user_about_edit_text, "field 'about'", EditText.class);
    }

    @Override
    public void unbind() {
        ProfileInfoFragment target = this.target;
        // A null target means unbind already ran; the second call throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment must not touch these views until a new binding is made.
        target.userName = null;
        target.genderWrapper = null;
        target.genderText = null;
        target.birthdayText = null;
        target.birthdayWrapper = null;
        target.work = null;
        target.education = null;
        target.about = null;
    }
}
