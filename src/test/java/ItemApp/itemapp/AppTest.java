/*
 * End-to-end test that runs App.main and then reads back what it stored: salesperson 1 with its
 * link to Sales 1, and order 1001 with its item and delivery date.
 */
package ItemApp.itemapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import model.Order;
import model.Salesperson;
import service.ItemService;

public class AppTest {
	@Test
	public void mainStoresItemSalespersonSalesAndOrder() {
		// App sets fixed ids, so rows from an earlier run are removed first.
		ItemService before = new ItemService();
		// Deletion order matters: salesperson 1 refers to sales 1, so the salesperson goes first.
		before.deleteOrder(1001L);
		before.deleteSalesperson(1L);
		before.deleteSales(1L);

		App.main(new String[0]);

		// A separate service does the reads, so the checks reflect stored rows.
		ItemService reader = new ItemService();
		Salesperson salesperson = reader.findSalesperson(1L);
		assertEquals("John Doe", salesperson.getPersonname());
		assertEquals(Long.valueOf(1L), salesperson.getSales().getSalesid());
		Order order = reader.findOrder(1001L);
		assertEquals("Laptop", order.getItem().getItemname());
		assertEquals("2024-11-30", order.getDateofdelivery());
	}
}
