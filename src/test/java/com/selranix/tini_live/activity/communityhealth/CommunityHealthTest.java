/*
 * Walks the community health screens from a user logged in through HomeViewFragmentTest, asserting
 * on screen text, activity classes and the rows of phone.server's tables. Some tests first edit
 * that server data: one removes the bound person, another inserts a booking. toPromise is the
 * shared path into the appointment flow; it uses enabled to click the first enabled morning
 * button, which an id lookup alone would not guarantee. Gallery photos are answered through
 * Robolectric's shadow activity with a bitmap result.
 */
package com.selranix.tini_live.activity.communityhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selranix.tini_live.Phone;
import com.selranix.tini_live.ui.homepage.HomeViewFragmentTest;
import com.selranix.tini_live.activity.communityhealth.hospitalAppointment.AppointSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommunityHealthTest {

    @Test
    public void theHealthHomeShowsTheBoundIdentity() throws Exception {
        // Menu item 0 opens the health home, which shows the server's first bound person: name, ID
        // number and sex.
        Phone phone = HomeViewFragmentTest.loggedIn().act("item gv_home_menu 0");
        assertEquals(CommunityHealthHomeActivity.class, phone.activity().getClass());
        String screen = phone.screenText();
        assertTrue(screen.contains("张三") && screen.contains("330106199001011234") && screen.contains("男"));
    }

    @Test
    public void bindingAnIdentityWithThreeGalleryPhotosKeepsIt() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        // Removing the first healthPersons entry leaves the user unbound, so the same menu item
        // opens the binding screen instead.
        phone.server.data.getAsJsonArray("healthPersons").remove(0);
        phone.act("item gv_home_menu 0");
        assertEquals(BindIdentityInformationActivity.class, phone.activity().getClass());
        phone.act("type et_identity_name 李四").act("type et_identity_phone_num 13800000009")
                .act("type et_identity_num 330106199202022226").act("click btn_submit");
        // A submit with the fields typed but no ID photos is refused with this prompt.
        assertTrue(phone.screenText().contains("请上传身份证照片"));
        for (String photo : new String[]{"img_id_card_positive", "img_id_card_opposite", "img_handheld_id_photo"}) {
            phone.act("click " + photo).act("click btn_pick_photo");
            Activity bind = phone.activity();
            // Each photo button starts an activity for a result; answering RESULT_OK with a 40 by
            // 30 bitmap in the "data" extra delivers the picked picture.
            shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        }
        phone.act("click btn_submit");
        // The new person is read back from the first row of the server's table, since the first
        // existing row was removed above.
        JsonObject person = phone.server.table("healthPersons").get(0);
        assertEquals("李四", person.get("UserName").getAsString());
        assertEquals("1002", person.get("SexType").getAsString());
        assertTrue(phone.activity().getClass() != BindIdentityInformationActivity.class);
    }

    /** The enabled view of this id name under the view, depth first, or null. */
    static View enabled(View view, String id) {
        // getId() > 0 skips views without an id, whose entry name could not be looked up. A
        // disabled match is passed over, but its children are still searched.
        if (view.isEnabled() && view.getId() > 0 && view.getResources().getResourceEntryName(view.getId()).equals(id)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a plain view stops at once and a
        // group is searched child by child.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = enabled(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** From the home page to the confirmation of Dr. Wang's 09:00 slot on his first morning (the 08:00 one is full). */
    static Phone toPromise() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn().act("item gv_home_menu 0").act("item lv_community_health 0").act("item lv_hospital 0")
                .act("item lv_department 2").act("item lv_department_doctors 0");
        // Several views may share this id; enabled picks the first enabled one in depth-first
        // order, so a disabled morning is skipped.
        enabled(phone.activity().getWindow().getDecorView(), "btn_appoint_am").performClick();
        phone.settle();
        phone.act("item lv_doctor_onduty 0");
        // Row 0 is the full 08:00 slot, so choosing it must only show the full-slot prompt.
        assertTrue(phone.screenText().contains("该时段预约已满"));
        return phone.act("item lv_doctor_onduty 1").act("dialog 确定");
    }

    @Test
    public void bookingADoctorsFreeSlotWithAPatientCard() throws Exception {
        Phone phone = toPromise().act("click btn_submit").act("dialog 确定");
        String screen = phone.screenText();
        assertEquals(AppointSuccessActivity.class, phone.activity().getClass());
        assertTrue(screen, screen.contains("西湖区人民医院") && screen.contains("内科") && screen.contains("09:00-10:00"));
        JsonObject booking = phone.server.table("bespokes").get(0);
        // The booking keeps the chosen card's number wrapped in ";" and "?".
        assertEquals(";YB330100001?", booking.get("CARD_NO").getAsString());
        // After booking, the second dutySlots row must read KYYRS "2".
        assertEquals("2", phone.server.table("dutySlots").get(1).get("KYYRS").getAsString());
    }

    @Test
    public void addingAPatientCardOfAChosenTypeAndDeletingTheOldOne() throws Exception {
        Phone phone = toPromise().act("click layout_patient").act("click layout_add_card")
                .act("click layout_card_type_select").act("item gv_hospital_card_type 1")
                .act("type et_card_num JZ0099").act("click btn_add_card");
        assertTrue(phone.screenText().contains("JZ0099"));
        phone.act("click btn_hospital_card_delete");
        // After the new card is added and the old one deleted, one card remains: JZ0099, wrapped
        // like the other card number, with the type picked as grid item 1.
        assertEquals(1, phone.server.table("patientCards").size());
        JsonObject card = phone.server.table("patientCards").get(0);
        assertEquals(";JZ0099?", card.get("HosCardNum").getAsString());
        assertEquals("就诊卡", card.get("STypeName").getAsString());
        assertTrue(!phone.screenText().contains("YB330100001"));
    }

    @Test
    public void cancellingOneOfMyAppointments() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn();
        JsonObject booking = new JsonObject();
        // The booking is put straight into the server table with a far-future HB_DATE, so it stays
        // ahead of the current day.
        for (String[] field : new String[][]{{"H_Bespoke_Id", "7"}, {"CID", "1001"}, {"HID", "S2"}, {"FDSJ", "14:00-15:00"},
                {"HB_DATE", "2999/01/01"}, {"HospitalName", "西湖区人民医院"}, {"DOCTOR_NAME", "王医生"}, {"PATIENT_NAME", "张三"},
                {"TRADE_NO", "T7"}, {"BespokeType", "1001"}, {"AM_PM", "PM"}}) {
            booking.addProperty(field[0], field[1]);
        }
        phone.server.insert("bespokes", booking);
        phone.act("item gv_home_menu 0").act("item lv_community_health 0").act("click layout_have_appointment");
        assertTrue(phone.screenText().contains("王医生"));
        phone.act("click btn_cancle_appointment").act("dialog 确定");
        assertEquals("1002", booking.get("BespokeType").getAsString());
        // After the cancel, the third dutySlots row must read KYYRS "6".
        assertEquals("6", phone.server.table("dutySlots").get(2).get("KYYRS").getAsString());
    }

    @Test
    public void readingAnInspectionReportWithItsNormalRanges() throws Exception {
        Phone phone = HomeViewFragmentTest.loggedIn().act("item gv_home_menu 0").act("item lv_community_health 1").act("item lv_hospital 0");
        String screen = phone.screenText();
        assertTrue(screen, screen.contains("血常规") && screen.contains("2017-02-15 09:05"));
        phone.act("item list_inspection_report 2").act("click layout_inspection_value");
        screen = phone.screenText();
        // The report's detail lists each value with its normal range, here 葡萄糖 with 3.9-6.1.
        assertTrue(screen, screen.contains("葡萄糖") && screen.contains("3.9-6.1"));
    }
}
