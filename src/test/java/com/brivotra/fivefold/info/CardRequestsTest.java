/*
 * Sends the card requests straight through HttpConnect against BackendStub: the home page, opening
 * a card, creating an order, and the error codes for bad input. Each test starts a new stub, so
 * the user is empty and the serial counter is zero.
 */
package com.brivotra.fivefold.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivotra.myhttp.HttpConnect;

import backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardRequestsTest {

	private BackendStub stub;

	@Before
	public void start() throws Exception {
		stub = BackendStub.start(0);
	}

	@After
	public void stop() {
		stub.stop();
	}

	@Test
	public void cardHomeListsOnePageOfShops() {
		// Pages hold two items: page 2 starts at index 2 and ends at min(4, size), so one shop
		// means the seed has three.
		FivemainInfo home = new FivemainInfo("2");
		HttpConnect.postStringRequest(home);
		assertEquals(0, home.erroCode);
		assertEquals(1, home.getShopInfos().size());
		assertEquals("城市影院", home.getShopInfos().get(0).getName());
		// No card has been opened, so the user object is empty and card_no is null.
		assertNull(home.getUserInfo().getCard_no());
	}

	@Test
	public void opensTheMembersCard() {
		FiveopenInfo open = new FiveopenInfo("张三", "1", "30", "13800000000");
		HttpConnect.postStringRequest(open);
		assertEquals(0, open.erroCode);

		FivemainInfo home = new FivemainInfo("1");
		HttpConnect.postStringRequest(home);
		assertEquals("张三", home.getUserInfo().getRealname());
		// The first card on a new stub takes serial 1, formatted as EP plus six digits.
		assertEquals("EP000001", home.getUserInfo().getCard_no());
	}

	@Test
	public void createsAnOrderForAPrice() {
		GetOrderInfo order = new GetOrderInfo("1");
		HttpConnect.postStringRequest(order);
		assertEquals(0, order.erroCode);
		assertEquals("99.00", order.getAmount());
		assertEquals("12", order.getDuration());
		// The order number is a timestamp followed by the serial, which is 1 on a new stub.
		assertTrue(order.getOrdernumber().endsWith("1"));
	}

	@Test
	public void refusesMissingFieldsWrongPhonesAndUnknownPrices() {
		FiveopenInfo noName = new FiveopenInfo("", "1", "30", "13800000000");
		HttpConnect.postStringRequest(noName);
		// Fields are checked in the order realname, sex, age, tel, so a blank name gives code 1
		// before the phone is checked.
		assertEquals(1, noName.erroCode);
		assertEquals("realname is required", noName.errMsg);

		FiveopenInfo wrongPhone = new FiveopenInfo("张三", "1", "30", "1380000");
		HttpConnect.postStringRequest(wrongPhone);
		// Seven digits pass the required-field check but fail the phone pattern, which gives code
		// 2.
		assertEquals(2, wrongPhone.erroCode);

		GetOrderInfo order = new GetOrderInfo("9");
		HttpConnect.postStringRequest(order);
		assertEquals(1, order.erroCode);
		assertEquals("unknown price 9", order.errMsg);
		assertNull(order.getOrdernumber());
	}

}
