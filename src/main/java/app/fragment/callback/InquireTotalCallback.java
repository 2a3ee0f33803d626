/*
 * Writes three matter counts from one response into the fragment's legal, department and personage
 * labels. Each label uses the same format string resource with a different count.
 */
package app.fragment.callback;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.activity.home.fragment.InquireFragment;
import com.galvilor.ServiceOfHunanGov.entity.InquireMattersTotal;

import app.common.DecodedResponseCallback;
import com.lzy.okgo.model.Response;

public class InquireTotalCallback extends DecodedResponseCallback<InquireMattersTotal> {

    public final InquireFragment inquireFragment;

    /**
     * This callback takes a raw Class rather than a Type, because its body is a single object
     * rather than a generic list.
     */
    public InquireTotalCallback(InquireFragment inquireFragment, Class beanClass) {
        super(beanClass);
        this.inquireFragment = inquireFragment;
    }

    @Override
    public void onBusinessSuccess(String code, String message, Response<InquireMattersTotal> response) {
        InquireMattersTotal mInquireMattersTotal = response.body();
        // If getThemeTypeCount() returns 12, legalCount shows txt_tatol_service formatted with 12;
        // the two lines below repeat this pattern for the org and natural-person counts.
        inquireFragment.legalCount.setText(inquireFragment.getResources().getString(R.string.txt_tatol_service, mInquireMattersTotal.getThemeTypeCount()));
        inquireFragment.departmentCount.setText(inquireFragment.getResources().getString(R.string.txt_tatol_service, mInquireMattersTotal.getOrgTypeCount()));
        inquireFragment.personageCount.setText(inquireFragment.getResources().getString(R.string.txt_tatol_service, mInquireMattersTotal.getNaturalpersonTypeCount()));
    }
}
