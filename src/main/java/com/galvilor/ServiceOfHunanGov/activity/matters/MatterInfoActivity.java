/*
 * Shows the details of one handled matter. loadData reads an instance code from the launching
 * intent and posts it as JSON to the approve-info endpoint. When the business call succeeds, the
 * callback fills seven text views with the matter's name and code and with the applicant's
 * certificate type, name, sex, certificate number and phone. The views must already be bound (see
 * MatterInfoActivity_ViewBinding) when the callback writes to them.
 */
package com.galvilor.ServiceOfHunanGov.activity.matters;

import android.widget.TextView;

import butterknife.BindView;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.matters.GetUserApproveInfoVo;

import app.common.ApiUrls;
import app.common.DecodedResponseCallback;
import app.common.TitleBar2;
import app.ui.base.BaseActivity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MatterInfoActivity extends BaseActivity {
    @BindView(R.id.matterName)
    public TextView matterName;
    @BindView(R.id.matterCode)
    public TextView matterCode;
    @BindView(R.id.proposerType)
    public TextView proposerType;
    @BindView(R.id.proposerNname)
    public TextView proposerNname;
    @BindView(R.id.proposerSex)
    public TextView proposerSex;
    @BindView(R.id.proposerIdNumber)
    public TextView proposerIdNumber;
    @BindView(R.id.proposerPhone)
    public TextView proposerPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_matter_info;
    }

    @Override
    public void loadData() {
        TitleBar2 header = new TitleBar2(this);
        header.titleView.setText("办件详情");
        header.setStatusBarColor(R.color.white);

        // The extra is put by MatterMyActivity's row click, which passes the tapped row's instance
        // code.
        String instanceCode = getIntent().getStringExtra("instanceCode");

        Map<String, Object> paras = new HashMap<>();
        paras.put("instanceCode", instanceCode);
        // The map becomes a JSON body of the form {"instanceCode": ...}, which upJson sends as the
        // request body.
        JSONObject jsonObject = new JSONObject(paras);

        PostRequest<GetUserApproveInfoVo> httpRequest =
                new PostRequest<>(ApiUrls.ApproveApi.userApproveInfoUrl);
        httpRequest.upJson(jsonObject.toString());
        // The callback is given the Vo class, so the response body is decoded straight into a
        // GetUserApproveInfoVo.
        httpRequest.execute(new DecodedResponseCallback<GetUserApproveInfoVo>(GetUserApproveInfoVo.class) {
            @Override
            public void onBusinessSuccess(String code, String msg, Response<GetUserApproveInfoVo> httpResponse) {
                GetUserApproveInfoVo approveInfoVo = httpResponse.body();
                // Each getString call fills a format resource's placeholder with the server value.
                // The label text lives in resources and only the value comes from the response.
                matterName.setText(getString(R.string.txt_matter_name, approveInfoVo.getApprove_name()));
                matterCode.setText(getString(R.string.txt_matter_code, approveInfoVo.getInstance_code()));

                // The applicant fields come from a nested bean inside the same response, not from
                // a second request.
                GetUserApproveInfoVo.ApplicantInfoBean applicantInfo = approveInfoVo.getApplicantInfo();
                proposerType.setText(getString(R.string.txt_proposer_type, applicantInfo.getCertificate_type()));
                proposerNname.setText(getString(R.string.txt_proposer_name, applicantInfo.getName()));
                proposerSex.setText(getString(R.string.txt_proposer_sex, applicantInfo.getSex()));
                proposerIdNumber.setText(getString(R.string.txt_proposer_id_number, applicantInfo.getCertificate_num()));
                proposerPhone.setText(getString(R.string.txt_proposer_phone, applicantInfo.getPhone()));
            }
        });
    }
}
