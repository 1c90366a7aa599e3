/*
 * Integration tests that drive ItemService's add, find, update and delete calls for each entity
 * against the configured database. Most tests use fixed ids. They delete those ids first to clear
 * rows left by an earlier or failed run, and they delete them again at the end. When a test checks
 * that a change was stored, it reads through a new ItemService, so the result comes from the
 * database rather than from objects the writing service already holds.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.PersistenceException;

import org.junit.Test;

import model.Item;
import model.Order;
import model.Sales;
import model.Salesperson;
import model.TurnOver;

public class ItemServiceTest {
	/**
	 * JUnit 4 creates a new test-class instance for each test method, so each test gets its own
	 * service for its writes.
	 */
	private final ItemService service = new ItemService();

	/**
	 * No id is set here, because Item ids are generated when the item is stored.
	 */
	private Item newItem(String name) {
		Item item = new Item();
		item.setItemname(name);
		item.setPrice(10.0);
		item.setQuantity(5);
		item.setAvailablestock(5);
		return item;
	}

	private Order newOrder(Long orderid, Item item, String dateofdelivery) {
		Order order = new Order();
		order.setOrderid(orderid);
		order.setItem(item);
		order.setDateofdelivery(dateofdelivery);
		order.setTotalamount(10.0);
		order.setStatus(false);
		return order;
	}

	private Salesperson newSalesperson(Long personid, Sales sales) {
		Salesperson salesperson = new Salesperson();
		salesperson.setPersonid(personid);
		salesperson.setPersonname("Person " + personid);
		salesperson.setSales(sales);
		return salesperson;
	}

	@Test
	public void manageItems() {
		Item item = newItem("Mouse");
		service.addItem(item);
		Long itemid = item.getItemid();
		assertNotNull(itemid);

		Item updated = service.updateItem(item);
		updated.setAvailablestock(3);
		service.updateItem(updated);
		assertEquals(Integer.valueOf(3), new ItemService().findItem(itemid).getAvailablestock());

		service.deleteItem(itemid);
		assertNull(new ItemService().findItem(itemid));
		// Finding an unknown id gives null, and deleting an unknown id returns without throwing.
		assertNull(service.findItem(-1L));
		service.deleteItem(-1L);
	}

	@Test
	public void manageOrdersAndFindThemByDeliveryDateRange() {
		Item item = newItem("Desk");
		service.addItem(item);
		// The item is stored before the orders, since each order refers to it.
		service.deleteOrder(2001L);
		service.deleteOrder(2002L);
		service.deleteOrder(2003L);
		service.addOrder(newOrder(2001L, item, "2024-11-01"));
		service.addOrder(newOrder(2002L, item, "2024-11-30"));
		service.addOrder(newOrder(2003L, item, "2024-12-01"));

		// Both bounds are included: 2024-11-01 and 2024-11-30 are found, while 2024-12-01 falls
		// outside the range.
		List<Long> found = new ItemService().findOrdersByDateRange("2024-11-01", "2024-11-30").stream()
				.map(Order::getOrderid).collect(Collectors.toList());
		assertTrue(found.contains(2001L));
		assertTrue(found.contains(2002L));
		assertFalse(found.contains(2003L));

		Order order = service.findOrder(2003L);
		order.setStatus(true);
		service.updateOrder(order);
		assertEquals(Boolean.TRUE, new ItemService().findOrder(2003L).getStatus());

		service.deleteOrder(2001L);
		service.deleteOrder(2002L);
		service.deleteOrder(2003L);
		assertNull(new ItemService().findOrder(2003L));
	}

	@Test
	public void manageSalesAndLinkSalespersons() {
		// Salespersons are removed before sales 11 because their rows hold the reference to it.
		service.deleteSalesperson(11L);
		service.deleteSalesperson(12L);
		service.deleteSales(11L);
		Sales sales = new Sales();
		sales.setSalesid(11L);
		sales.setTotalsales(100.0);
		service.addSales(sales);
		service.addSalesperson(newSalesperson(11L, sales));
		service.addSalesperson(newSalesperson(12L, sales));

		// The list is read from the Sales side after both salespersons were added through their
		// own side. Sorting makes the check independent of list order.
		List<Long> linked = new ItemService().findSales(11L).getSalespersonlist().stream()
				.map(Salesperson::getPersonid).sorted().collect(Collectors.toList());
		assertEquals(List.of(11L, 12L), linked);

		Salesperson salesperson = service.findSalesperson(12L);
		salesperson.setPersonname("Renamed");
		service.updateSalesperson(salesperson);
		// The original sales object from addSales is changed and passed to updateSales.
		sales.setTotalsales(200.0);
		service.updateSales(sales);
		ItemService reader = new ItemService();
		assertEquals("Renamed", reader.findSalesperson(12L).getPersonname());
		assertEquals(Double.valueOf(200.0), reader.findSales(11L).getTotalsales());

		service.deleteSalesperson(11L);
		service.deleteSalesperson(12L);
		service.deleteSales(11L);
		reader = new ItemService();
		assertNull(reader.findSalesperson(12L));
		assertNull(reader.findSales(11L));
	}

	@Test
	public void manageTurnoverAndFindItForAYear() {
		service.deleteTurnver(2023);
		service.deleteTurnver(2024);
		for (int year = 2023; year <= 2024; year++) {
			TurnOver turnover = new TurnOver();
			turnover.setYear(year);
			turnover.setTotalturnover(1000.0);
			service.addTurnover(turnover);
		}
		TurnOver turnover = service.findTurnOver(2024);
		turnover.setTotalturnover(2500.0);
		service.updateTurnover(turnover);

		List<TurnOver> found = new ItemService().findTurnOverForYear(2024);
		// Only the 2024 row matches, although 2023 was stored too.
		assertEquals(1, found.size());
		assertEquals(Integer.valueOf(2024), found.get(0).getYear());
		assertEquals(Double.valueOf(2500.0), found.get(0).getTotalturnover());

		service.deleteTurnver(2023);
		service.deleteTurnver(2024);
		assertNull(new ItemService().findTurnOver(2024));
	}

	@Test
	public void addingAStoredIdFailsAndTheServiceGoesOn() {
		service.deleteSalesperson(21L);
		service.deleteSalesperson(22L);
		service.addSalesperson(newSalesperson(21L, null));
		// Once against the id this EntityManager holds, once against the row alone.
		for (ItemService adder : List.of(service, new ItemService())) {
			try {
				adder.addSalesperson(newSalesperson(21L, null));
				fail("a duplicate id was stored");
			} catch (PersistenceException expected) {
			}
		}
		// After both failed adds, the same service can still store id 22.
		service.addSalesperson(newSalesperson(22L, null));
		assertNotNull(new ItemService().findSalesperson(22L));
		service.deleteSalesperson(21L);
		service.deleteSalesperson(22L);
	}
}
