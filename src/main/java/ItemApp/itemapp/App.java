package ItemApp.itemapp;

import model.Item;
import model.Order;
import model.Sales;
import model.Salesperson;

import service.ItemService;

public class App {
	public static void main(String[] args) {
        // Create an instance of ItemService
        ItemService service = new ItemService();

        // Create a new Item
        Item item = new Item();
        item.setItemname("Laptop");
        item.setPrice(1200.50);  // Simple double price
        item.setQuantity(50);    // Simple integer quantity
        item.setAvailablestock(50);  // Simple integer stock

        // Add the item to the database
        service.addItem(item);

        // Create a new Salesperson
        Salesperson salesperson = new Salesperson();
        // The salesperson id is set by hand here; reusing an existing id makes the add fail.
        salesperson.setPersonid(1L);  // Use simple Long
        salesperson.setPersonname("John Doe");  // Simple string

        // Add the salesperson to the database
        service.addSalesperson(salesperson);

        // Create and add a Sales record
        Sales sales = new Sales();
        // Sales has no generated id, so the id must be set by hand before it is persisted. Reusing
        // an existing id makes persist fail.
        sales.setSalesid(1L);  // Use simple Long
        sales.setTotalsales(50000.0);  // Use simple double

        // Add the Sales record to the database
        service.addSales(sales);

        // Associate Salesperson with Sales
        salesperson.setSales(sales);
        // Sales must already be persisted before this call, because the link is written only
        // through the salesperson's side of the relationship.
        service.updateSalesperson(salesperson);  // Update the salesperson to save the association

        // Create and add an order for the item
        Order order = new Order();
        order.setOrderid(1001L);  // Use simple Long
        // The item was persisted above, so the order refers to an entity that already has a
        // database row.
        order.setItem(item);  // Associate item with the order
        // The date is kept as a string, and range queries compare it as text, so "yyyy-MM-dd"
        // keeps its text order the same as its date order.
        order.setDateofdelivery("2024-11-30");  // Use simple String
        order.setTotalamount(1200.50);  // Use double
        order.setStatus(true);  // Simple boolean

        // Add the order to the database
        service.addOrder(order);
        service.close();

        // Print a success message
        System.out.println("Items, Salesperson, Sales, and Order have been added successfully.");
    }
}
