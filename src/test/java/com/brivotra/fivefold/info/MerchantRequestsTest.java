/*
 * Checks the merchant requests. @Before signs in as a seeded merchant and puts the returned sauth
 * in the shared UserItem; the later requests send that sauth, and a wrong one is refused.
 */
package com.brivotra.fivefold.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivotra.fivefold.entity.CardBuyInfo;
import com.brivotra.myhttp.HttpConnect;
import com.iappa.app.AppApplication;

import backend.BackendStub;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MerchantRequestsTest {

	private BackendStub stub;

	@Before
	public void signIn() throws Exception {
		stub = BackendStub.start(0);
		MerchantsEinfo login = new MerchantsEinfo("shop1", "123456");
		HttpConnect.postStringRequest(login);
		assertEquals("0", login.getCode());
		AppApplication.getsUserItem().setSauth(login.getInfo().getSauth());
	}

	@After
	public void stop() {
		stub.stop();
	}

	@Test
	public void signInHandsOutTheSauth() {
		// 36 is the length of a UUID string, which BackendStub issues as the sauth.
		assertEquals(36, AppApplication.getsUserItem().getSauth().length());
	}

	@Test
	public void merchantCentreGivesTheLevels() {
		GetShopInfo centre = new GetShopInfo("");
		HttpConnect.postStringRequest(centre);
		assertEquals(0, centre.erroCode);
		assertEquals("3", centre.getUserlevel());
		assertEquals("2", centre.getShoplevel());
	}

	@Test
	public void recordsASale() {
		RecordInfo record = new RecordInfo("1", "100", "80", "2", "");
		HttpConnect.postStringRequest(record);
		assertEquals(0, record.erroCode);
		assertEquals("sale recorded", record.errMsg);
	}

	@Test
	public void listsTheSalesOfADate() {
		// BackendStub dates the sale today, and the list asks for today in the same yyyy-MM-dd
		// form; a date with no sales gives an empty list.
		HttpConnect.postStringRequest(new RecordInfo("1", "100", "80", "2", ""));
		ShopbuyInfo list = new ShopbuyInfo("1", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		HttpConnect.postStringRequest(list);
		List<CardBuyInfo> sales = list.getBuyInfos();
		assertEquals(1, sales.size());
		assertEquals("80", sales.get(0).getDiscount_price());
		assertEquals("2", sales.get(0).getNumber());

		ShopbuyInfo otherDay = new ShopbuyInfo("1", "2000-01-01");
		HttpConnect.postStringRequest(otherDay);
		assertTrue(otherDay.getBuyInfos().isEmpty());
	}

	@Test
	public void refusesAWrongPasswordAndAnUnknownSauth() {
		MerchantsEinfo login = new MerchantsEinfo("shop1", "654321");
		HttpConnect.postStringRequest(login);
		assertEquals("1", login.getCode());
		assertEquals("wrong username or password", login.errMsg);
		// A failed login carries no data, so getInfo is null.
		assertNull(login.getInfo());

		// An empty sauth and an unknown one both miss the session map and give code 3. Other tests
		// are unaffected because @Before signs in again and overwrites the sauth.
		AppApplication.getsUserItem().setSauth("");
		GetShopInfo centre = new GetShopInfo("");
		HttpConnect.postStringRequest(centre);
		assertEquals(3, centre.erroCode);
		AppApplication.getsUserItem().setSauth("unknown");
		RecordInfo record = new RecordInfo("1", "100", "80", "2", "");
		HttpConnect.postStringRequest(record);
		assertEquals(3, record.erroCode);
		ShopbuyInfo list = new ShopbuyInfo("1", "2000-01-01");
		HttpConnect.postStringRequest(list);
		assertEquals("please sign in", list.errMsg);
	}

}
