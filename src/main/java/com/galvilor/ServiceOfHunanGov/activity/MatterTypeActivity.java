/*
 * Screen for picking a city and a category. initView reads the type, cityCode and typeCode extras,
 * requests ApiUrls.areaListUrl and hands the reply to MatterTypeAreaCallback. loadTypes, reachable
 * from outside through requestTypes, sends the encoded type as dictKey and the encoded area code
 * to ApiUrls.dictListUrl and hands that reply to MatterTypeDictCallback. The callbacks read and
 * change the lists, codes, name and flag through the static accessors, so these fields hold the
 * state shared between the two requests.
 */
package com.galvilor.ServiceOfHunanGov.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.u.O;

import com.galvilor.ServiceOfHunanGov.R;
import com.galvilor.ServiceOfHunanGov.entity.DicAreaVo;
import com.galvilor.ServiceOfHunanGov.entity.SysDictVo;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.common.core.api.ApiUrls;
import app.common.core.base.BaseActivity;
import app.common.core.callback.MatterTypeAreaCallback;
import app.common.core.callback.MatterTypeDictCallback;
import app.common.core.util.ParamEncoder;
import f.i.a.k.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择分类
 */
public class MatterTypeActivity extends BaseActivity {

  public RelativeLayout titleBar;

  public TagFlowLayout cityFlowLayout;

  public TagFlowLayout typeFlowLayout;

  /**
   * The view binding fills this with the officeCity and officePresentType TextViews, in that
   * order.
   */
  public List<TextView> textViewList;

  public List<SysDictVo> dictList = new ArrayList<>();
  public List<DicAreaVo> areaList = new ArrayList<>();
  public String tag = MatterTypeActivity.class.getSimpleName() + "TAG";
  /**
   * type comes from the "type" extra and is reused as dictKey by every loadTypes call.
   */
  public String type;
  public String cityCode;
  public String typeCode;
  /**
   * Unlike the two codes, typeName is not read from the intent. It starts null and changes only
   * through setTypeName.
   */
  public String typeName;
  /**
   * Starts false and changes only through setFlag.
   */
  public boolean flag = false;

  // 供请求回调读写的字段
  public static String getTag(MatterTypeActivity activity) {
    return activity.tag;
  }

  public static List getAreaList(MatterTypeActivity activity) {
    return activity.areaList;
  }

  public static String getCityCode(MatterTypeActivity activity) {
    return activity.cityCode;
  }

  public static String getTypeName(MatterTypeActivity activity) {
    return activity.typeName;
  }

  public static boolean isFlag(MatterTypeActivity activity) {
    return activity.flag;
  }

  public static List getDictList(MatterTypeActivity activity) {
    return activity.dictList;
  }

  public static String getTypeCode(MatterTypeActivity activity) {
    return activity.typeCode;
  }

  public static String setCityCode(MatterTypeActivity activity, String cityCode) {
    activity.cityCode = cityCode;
    return cityCode;
  }

  public static String setTypeName(MatterTypeActivity activity, String typeName) {
    activity.typeName = typeName;
    return typeName;
  }

  /**
   * Lets a callback request the categories for another area; each call builds a new
   * MatterTypeDictCallback.
   */
  public static void requestTypes(MatterTypeActivity activity, String areaCode) {
    activity.loadTypes(areaCode);
  }

  public static boolean setFlag(MatterTypeActivity activity, boolean flag) {
    activity.flag = flag;
    return flag;
  }

  public void OfficeTypeOnClick(View view) {
    switch (view.getId()) {
      // 返回
      case R.id.matterTypeReturn:
        this.finish();
        break;
    }
  }

  @Override
  public void finish() {
    // The transition is set after super.finish so the bottom exit animation replaces the default
    // one; every finish, including the return button's, uses it.
    super.finish();
    overridePendingTransition(R.anim.ac_bottom_silent,R.anim.ac_bottom_out);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_matter_type;
  }

  @Override
  public void initView() {
    O.a(this, titleBar,0);

    // Any extra that is missing leaves its field null.
    this.type = getIntent().getStringExtra("type");
    this.cityCode = getIntent().getStringExtra("cityCode");
    this.typeCode = getIntent().getStringExtra("typeCode");
    O.a("d", tag, "城市码：" + cityCode + "分类码：" + typeCode);
    // Unlike loadTypes, this request never has httpRequest.b called on it before the callback is
    // attached.
    b_2<String>  httpRequest = new b_2<>(ApiUrls.areaListUrl);
    httpRequest.a(new MatterTypeAreaCallback(this));
  }

  public final void loadTypes(final String areaCode) {
    Map<String, Object> params = new HashMap<>();
    // Both values go through ParamEncoder.encode before they are put into the JSON, so the encoded
    // forms are sent, not the raw strings.
    params.put("dictKey", ParamEncoder.encode(type));
    params.put("areaCode", ParamEncoder.encode(areaCode));
    JSONObject jsonObject = new JSONObject(params);
    O.a("d", tag, jsonObject.toString());
    b_2<String>  httpRequest = new b_2<>(ApiUrls.dictListUrl);
    httpRequest.b(jsonObject.toString());
    httpRequest.a(new MatterTypeDictCallback(this));
  }

}
