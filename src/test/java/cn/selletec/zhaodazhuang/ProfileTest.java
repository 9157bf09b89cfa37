/*
 * Drives the profile screens and the me tab under Robolectric, with a separate phone number logged
 * in for each test. Each test mixes screen steps (typing, pickers, taps) with direct api() calls.
 * Some of those calls set up state first, such as a second user certifying a company. Others read
 * the server back afterwards to check that it stored what the screens sent. pickPicture answers a
 * gallery the screen opened with a file it writes, and pickSecond confirms the picker's value 1.
 * Results of started screens are sometimes passed back by hand with receiveResult.
 */
package cn.selletec.zhaodazhuang;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import cn.selletec.zhaodazhuang.activity.common.EnterpriseChangeDataActivity;
import cn.selletec.zhaodazhuang.activity.main.MainActivity;
import cn.selletec.zhaodazhuang.activity.session.ImTeamMessageActivity;
import cn.selletec.zhaodazhuang.activity.setting.AccAndSaferyActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.AccountInfoActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.CertificationActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.ClaimActivity;
import cn.selletec.zhaodazhuang.activity.userInfo.InVoiceDataActivity;
import cn.selletec.zhaodazhuang.fragment.PersonalFragment;
import cn.selletec.zhaodazhuang.model.CompanyBean;
import cn.selletec.zhaodazhuang.model.CompanyInfoBean;
import cn.selletec.zhaodazhuang.model.InvoiceBean;
import cn.selletec.zhaodazhuang.model.PersonBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Me tab and profile: personal centre, switching company, the service team, certification, claim,
 * company and personal info, invoice data.
 */
public class ProfileTest extends AppTestBase {

    /** Answers the gallery the screen just opened with a picture file. */
    private static File pickPicture(Activity a, String name) throws IOException {
        // The gallery intent is taken before the file is written, because receiveResult must be
        // given that same intent to route the answer to the request that opened it.
        Intent gallery = nextIntent(PictureSelectorActivity.class);
        // The file is written under the activity's cache directory so the path passed back exists
        // on disk; callers compare its name with the tail of the uploaded URL.
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        LocalMedia media = new LocalMedia();
        // Path and compress path name the same file, so the screen finds the picture whichever of
        // the two it reads.
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        // putIntentResult packs the one-item list the way PictureSelector's own result does, sent
        // back with RESULT_OK as a normal pick would be.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return file;
    }

    /** Taps the view and confirms the second item of the picker it opens. */
    private static void pickSecond(View trigger) {
        AlertDialog picker = picker(trigger);
        // Setting the value alone changes nothing on the screen; the choice is applied only by the
        // positive button clicked next.
        find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    // Job 18 -> 21: the me tab of an uncertified user leads to certification; a company with a logo
    // then shows in client/v1/info, on the company screen and on the me tab.
    @Test
    public void certifyCompanyWithLogoFromMeTab() throws Exception {
        // A number no other test uses, so the me tab starts with an uncertified user whose name
        // line shows the phone number.
        login("13800000001", "pass1234");
        PersonalFragment me = PersonalFragment.newFragment();
        ActivityController<FragmentActivity> host = host(me);
        TextView name = me.getView().findViewById(R.id.tv_name);
        waitFor(() -> "13800000001".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.view_invoice_top).getVisibility());

        // For an uncertified user the logo tap leads to certification; after certifying, the same
        // tap below leads to the company screen.
        click(me.getView().findViewById(R.id.iv_logo));
        CertificationActivity c = next(CertificationActivity.class);
        type(c, R.id.et_enterprise_name, "甲科技有限公司");
        type(c, R.id.et_tax_number, "91110000MA01ABCD1X");
        // City follows province: opening the city picker with no province is refused (see
        // certificationRefusesMissingOrWrongFields). The first province then the first city give
        // the district asserted next.
        pickFirst(c.findViewById(R.id.ll_province));
        pickFirst(c.findViewById(R.id.ll_city));
        assertEquals("东城区", text(c, R.id.tv_cioty));
        type(c, R.id.et_address, "长安街1号");
        type(c, R.id.edit_user_name, "张三");
        // Identity, industry and capital each take their first entry; the server later reports the
        // industry picked here.
        pickFirst(c.findViewById(R.id.tv_enterprise_identity));
        pickFirst(c.findViewById(R.id.tv_enterprise_industry_attributes));
        pickFirst(c.findViewById(R.id.tv_enterprise_registered_capital));
        assertEquals("法人", text(c, R.id.tv_enterprise_identity));
        // The add tile opens the gallery that pickPicture answers, and the upload toast must
        // appear before submitting so the logo URL is part of the request.
        click(c.findViewById(R.id.iv_add));
        File logo = pickPicture(c, "logo.png");
        waitForToast("上传成功");
        click(c.findViewById(R.id.btn_Certification));
        waitForToast("认证成功");
        assertTrue(c.isFinishing());

        // Read straight from the server, so the check does not depend on what the screen shows.
        CompanyInfoBean info = api().info().blockingFirst().getData();
        assertEquals("甲科技有限公司", info.companyName);
        // The URL is passed as the assertion message so a failure prints the value that did not
        // match.
        assertTrue(info.logoUrl, info.logoUrl.endsWith("/" + logo.getName()));
        assertEquals("信息技术", info.industry);

        // Pausing and resuming the host gives the fragment a fresh resume, the step the wait below
        // relies on to see the certified company name in place of the phone number.
        host.pause().resume();
        waitFor(() -> "甲科技有限公司".equals(name.getText().toString()));
        click(me.getView().findViewById(R.id.iv_logo));
        AccountInfoActivity a = next(AccountInfoActivity.class);
        waitFor(() -> "甲科技有限公司".equals(text(a, R.id.tv_company_name)));
        // Province and city names are shown joined with no separator.
        assertEquals("北京市东城区", text(a, R.id.tv_province_city));
        assertEquals("已认证", text(a, R.id.tv_auth_status));
    }

    // Job 21: a province picked anew drops the city chosen under the old one, on both forms.
    @Test
    public void newProvinceDropsTheOldCity() {
        login("13800000011", "pass1234");
        // actType 1 is the extra the company screen passes when it sends an uncertified user here
        // (see editCompanyFieldAndUncertifiedGoesToCertification).
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class).putExtra("actType", 1);
        CertificationActivity c = Robolectric.buildActivity(CertificationActivity.class, open).setup().get();
        type(c, R.id.et_enterprise_name, "辛餐饮有限公司");
        type(c, R.id.et_tax_number, "91110000MA01ABCD8X");
        pickFirst(c.findViewById(R.id.ll_province));
        pickFirst(c.findViewById(R.id.ll_city));
        // Picking a different province after a city was chosen must clear the city rather than
        // keep a city from the old province.
        pickSecond(c.findViewById(R.id.ll_province));
        assertEquals("上海市", text(c, R.id.tv_province));
        assertEquals("", text(c, R.id.tv_cioty));
        // Submitting with the cleared city is refused, proving the clear reached the form's data
        // and not only the label.
        click(c.findViewById(R.id.btn_Certification));
        waitForToast("城市不能为空");

        // The personal radio shows the personal form, whose own province and city views follow the
        // same rule.
        click(c.findViewById(R.id.rbt_personal));
        type(c, R.id.et_card_number, ID_NO);
        pickFirst(c.findViewById(R.id.ll_province_person));
        pickFirst(c.findViewById(R.id.ll_city_person));
        pickSecond(c.findViewById(R.id.ll_province_person));
        assertEquals("", text(c, R.id.tv_city_person));
        // Clearing shown toasts keeps the earlier identical toast from satisfying the wait below.
        ShadowToast.reset();
        click(c.findViewById(R.id.btn_Certification));
        waitForToast("城市不能为空");
    }

    // Jobs 21 -> 22: a company name that exists already offers the claim; the claim joins the company.
    @Test
    public void existingCompanyNameOffersClaim() {
        // The first user certifies the company so its name already exists when the second user
        // types it.
        login("13800000002", "pass1234");
        certify("乙贸易有限公司", "91110000MA01ABCD2X");
        login("13800000003", "pass1234");
        CertificationActivity c = open(CertificationActivity.class);
        EditText companyName = c.findViewById(R.id.et_enterprise_name);
        // The name is set while the field has focus and focus then moves to the tax field, the
        // step this test uses to start the name lookup.
        companyName.requestFocus();
        companyName.setText("乙贸易有限公司");
        c.findViewById(R.id.et_tax_number).requestFocus();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // btn_r on the dialog accepts the offer to claim the existing company.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_r));

        ClaimActivity claim = next(ClaimActivity.class);
        // The claim screen arrives with the company name already filled in.
        assertEquals("乙贸易有限公司", text(claim, R.id.et_enterprise_name));
        pickFirst(claim.findViewById(R.id.tv_enterprise_identity));
        type(claim, R.id.edit_user_name, "李四");
        type(claim, R.id.et_tax_number, ID_NO);
        click(claim.findViewById(R.id.btn_Certification));
        waitForToast("认证成功");
        // A successful claim starts the main screen; nextIntent takes that start.
        nextIntent(MainActivity.class);
        // The second user's info now reports the claimed company.
        assertEquals("乙贸易有限公司", api().info().blockingFirst().getData().companyName);
    }

    // Jobs 19, 20: switching the current company through the name popup; the service team by the
    // number of groups bought.
    @Test
    public void switchCompanyAndReachServiceTeam() {
        // Two users each certify their own company, so the second company has a client id that can
        // be joined.
        login("13800000004", "pass1234");
        certify("丙咨询有限公司", "91110000MA01ABCD3X");
        login("13800000005", "pass1234");
        certify("丁制造有限公司", "91110000MA01ABCD4X");
        String clientId = null;
        // The loop leaves the last listed company's client id; this user has certified one
        // company, so that is the one taken.
        for (CompanyBean b : api().getClient().blockingFirst().getData()) clientId = b.clientId;
        // The first user joins the second company through identity with actType 2, and so belongs
        // to two companies; the address fields are sent empty.
        login("13800000004", "pass1234");
        api().identity(map("clientId", clientId, "companyName", "丁制造有限公司", "dutyParagraph", ID_NO, "provinceId", "",
                "cityId", "", "address", "", "identity", "3", "userName", "王五", "type", "", "actType", "2")).blockingFirst();

        PersonalFragment me = PersonalFragment.newFragment();
        ActivityController<FragmentActivity> host = host(me);
        TextView name = me.getView().findViewById(R.id.tv_name);
        waitFor(() -> "丁制造有限公司".equals(name.getText().toString()));
        // Private fields read by name; renaming them in the fragment breaks these lines.
        ListPopupWindow popup = ReflectionHelpers.getField(me, "mPopup");
        BaseAdapter names = ReflectionHelpers.getField(me, "names_adapter");
        // Both company names must have loaded before the popup is opened.
        waitFor(() -> names.getCount() == 2);
        click(name);
        assertTrue(popup.isShowing());
        ListView list = popup.getListView();
        assertEquals("丙咨询有限公司", text(list.getAdapter().getView(0, null, list), R.id.tv_name));
        // Row 0 is the first user's own company, checked just above.
        popup.performItemClick(0);
        waitForToast("已切换到丙咨询有限公司");
        waitFor(() -> "丙咨询有限公司".equals(name.getText().toString()));

        // With no paid order the service row only shows a toast.
        click(me.getView().findViewById(R.id.rl_init_service));
        waitForToast("您还没购买商品");

        // After goods "1" are paid and the fragment reloads, the current goods id is "1" and a tap
        // opens the chat of group 0 directly.
        paidOrder("1");
        host.pause().resume();
        waitFor(() -> "1".equals(ReflectionHelpers.getField(me, "goodId")));
        click(me.getView().findViewById(R.id.rl_init_service));
        assertEquals(ReflectionHelpers.<PersonBean>getField(me, "bean").imGroupList.get(0).getTid(),
                nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));

        // With goods "2" a tap shows a chooser of two groups instead of opening a chat.
        paidOrder("2");
        host.pause().resume();
        waitFor(() -> "2".equals(ReflectionHelpers.getField(me, "goodId")));
        click(me.getView().findViewById(R.id.rl_init_service));
        Dialog chooser = ShadowDialog.getLatestDialog();
        ListView groups = find(chooser.getWindow().getDecorView(), ListView.class);
        assertEquals(2, groups.getCount());
        assertEquals("法律顾问套餐包", groups.getItemAtPosition(1).toString());
        // Row 1 is chosen; idling the main looper lets the dismiss and the start run before the
        // checks.
        groups.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertFalse(chooser.isShowing());
        assertEquals(ReflectionHelpers.<PersonBean>getField(me, "bean").imGroupList.get(1).getTid(),
                nextIntent(ImTeamMessageActivity.class).getStringExtra("account"));
    }

    // Job 23: a field edited on the company screen shows after a reload; "414" leads to certification.
    @Test
    public void editCompanyFieldAndUncertifiedGoesToCertification() {
        login("13800000006", "pass1234");
        // isEnterprise asks for the company view; an uncertified user gets the screen closed and
        // certification started with actType 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AccountInfoActivity.class).putExtra("isEnterprise", true);
        AccountInfoActivity uncertified = Robolectric.buildActivity(AccountInfoActivity.class, open).setup().get();
        waitFor(uncertified::isFinishing);
        assertEquals(1, next(CertificationActivity.class).getIntent().getIntExtra("actType", 0));

        // certify fills in the address that the rebuilt screen must show.
        certify("戊物流有限公司", "91110000MA01ABCD5X");
        AccountInfoActivity a = Robolectric.buildActivity(AccountInfoActivity.class, open).setup().get();
        waitFor(() -> "长安街1号".equals(text(a, R.id.tv_address)));
        click(a.findViewById(R.id.rl_company_address));
        Intent edit = nextIntent(EnterpriseChangeDataActivity.class);
        // The edit screen is built from the captured intent, and its result is then passed back to
        // the company screen by hand.
        EnterpriseChangeDataActivity e = Robolectric.buildActivity(EnterpriseChangeDataActivity.class, edit).setup().get();
        assertEquals("长安街1号", text(e, R.id.edit_content));
        type(e, R.id.edit_content, "建国路8号");
        click(e.findViewById(R.id.btn_save));
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        // The toast comes from the company screen after it sends the change.
        waitForToast("修改成功");

        // A new instance loads from the server, so the new address proves the change was stored
        // there.
        AccountInfoActivity again = Robolectric.buildActivity(AccountInfoActivity.class, open).setup().get();
        waitFor(() -> "建国路8号".equals(text(again, R.id.tv_address)));
        assertEquals("戊物流有限公司", text(again, R.id.tv_company_name));
    }

    // Jobs 21, 24: a personal certification shows on the personal screen reached from settings; its ID number
    // edit is checked, an address edit saves.
    @Test
    public void personalCertificationShowsOnPersonalScreen() {
        login("13800000007", "pass1234");
        CertificationActivity c = open(CertificationActivity.class);
        // certifyPerson fills in and submits the personal form with this name and address.
        certifyPerson(c, "赵六", "朝阳路2号");

        AccAndSaferyActivity safety = open(AccAndSaferyActivity.class);
        click(safety.findViewById(R.id.rl_personal_info));
        AccountInfoActivity a = next(AccountInfoActivity.class);
        waitFor(() -> ID_NO.equals(text(a, R.id.tv_id_card)));
        assertEquals("赵六", text(a, R.id.tv_name));
        assertEquals("北京市东城区", text(a, R.id.tv_pc));
        assertEquals("朝阳路2号", text(a, R.id.tv_address_user));
        assertEquals("13800000007", text(a, R.id.tv_phone));

        click(a.findViewById(R.id.rl_personal_id_number));
        EnterpriseChangeDataActivity e = next(EnterpriseChangeDataActivity.class);
        // Too short an ID number is refused on the edit screen itself, which stays open.
        type(e, R.id.edit_content, "12345");
        click(e.findViewById(R.id.btn_save));
        waitForToast("请输入合法身份证号");
        assertFalse(e.isFinishing());

        click(a.findViewById(R.id.rl_personal_address));
        Intent edit = nextIntent(EnterpriseChangeDataActivity.class);
        // The edit screen is skipped and a result carrying the content extra is delivered
        // directly; the server store is then polled for the saved address.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("content", "望京路3号"));
        waitFor(() -> "望京路3号".equals(SERVER.store().userByPhone("13800000007").address));
    }

    // Job 25: invoice data with a licence picture is saved and shown when the screen opens again.
    @Test
    public void invoiceDataSavedAndShownAgain() throws Exception {
        login("13800000008", "pass1234");
        InVoiceDataActivity v = open(InVoiceDataActivity.class);
        // An empty form is refused on the title first.
        click(v.findViewById(R.id.btn_save));
        waitForToast("请输入发票抬头");
        type(v, R.id.et_ticket_number, "己商贸有限公司");
        type(v, R.id.et_registration_number, "91110000MA01ABCD6X");
        type(v, R.id.et_bank_name, "工商银行北京分行");
        type(v, R.id.et_account, "6222000011112222");
        type(v, R.id.et_address, "北京市东城区长安街1号");
        type(v, R.id.et_phone, "01088886666");
        click(v.findViewById(R.id.btn_save));
        // With every text field filled but no licence picture the save is still refused.
        waitForToast("请上传营业执照");

        RecyclerView tiles = v.findViewById(R.id.rv_license);
        // One tile means only the camera tile is present before any picture is picked.
        waitFor(() -> tiles.getChildCount() == 1);
        click(tiles.getChildAt(0).findViewById(R.id.iv_icon));
        pickPicture(v, "license.png");
        // Two items are the camera tile plus the picked licence.
        waitFor(() -> tiles.getAdapter().getItemCount() == 2);
        click(v.findViewById(R.id.btn_save));
        waitForToast("发票信息已保存");
        assertTrue(v.isFinishing());

        InvoiceBean saved = api().getInvoiceInfo().blockingFirst().getData();
        // The URL is also the assertion message, so a failure shows it.
        assertTrue(saved.picUrl, saved.picUrl.endsWith("/license.png"));
        InVoiceDataActivity again = open(InVoiceDataActivity.class);
        waitFor(() -> "己商贸有限公司".equals(text(again, R.id.et_ticket_number)));
        assertEquals("6222000011112222", text(again, R.id.et_account));
        assertEquals("01088886666", text(again, R.id.et_phone));
        // a new form starts without the pictures picked before (the camera tile alone); the saved one stays on the server
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rv_license)).getAdapter().getItemCount());
    }

    // Certification's own checks: empty or wrong fields are refused with the screen's toasts.
    @Test
    public void certificationRefusesMissingOrWrongFields() {
        login("13800000009", "pass1234");
        // Another user's certification takes this tax number, so typing it below triggers the
        // duplicate check.
        certify("庚建设有限公司", "91110000MA01ABCD7X");
        login("13800000010", "pass1234");
        CertificationActivity c = open(CertificationActivity.class);
        click(c.findViewById(R.id.btn_Certification));
        waitForToast("企业名称不能为空");
        // The city picker is refused while no province is chosen.
        click(c.findViewById(R.id.ll_city));
        waitForToast("请先选择省份");

        // Setting the taken number and moving focus away starts the check; the field is cleared
        // after the toast.
        EditText tax = c.findViewById(R.id.et_tax_number);
        tax.requestFocus();
        tax.setText("91110000MA01ABCD7X");
        c.findViewById(R.id.et_address).requestFocus();
        waitForToast("企业税号已存在");
        assertEquals("", tax.getText().toString());

        // The personal form checks the ID number's form before submitting.
        click(c.findViewById(R.id.rbt_personal));
        type(c, R.id.et_card_number, "1234");
        click(c.findViewById(R.id.btn_Certification));
        waitForToast("请正确输入身份证号");
    }
}
