/*
 * JPA entity for an order with a caller-assigned id, a delivery date, a total amount and a status
 * flag. Many orders can reference one Item, so that item must already be stored when the order is
 * persisted. The table is named orders because the default name Order is a reserved SQL word.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "orders")
public class Order {
	@Id
	private Long orderid;
	@ManyToOne
	private Item item;
	/**
	 * Kept as text, so any ordering or range check on it is by characters; year-month-day values
	 * such as "2024-11-30" sort in date order.
	 */
	private String dateofdelivery;
	private Double totalamount;
	private Boolean status;
	public Long getOrderid() {
		return orderid;
	}
	public void setOrderid(Long orderid) {
		this.orderid = orderid;
	}
	public Item getItem() {
		return item;
	}
	public void setItem(Item item) {
		this.item = item;
	}
	public String getDateofdelivery() {
		return dateofdelivery;
	}
	public void setDateofdelivery(String dateofdelivery) {
		this.dateofdelivery = dateofdelivery;
	}
	public Double getTotalamount() {
		return totalamount;
	}
	public void setTotalamount(Double totalamount) {
		this.totalamount = totalamount;
	}
	public Boolean getStatus() {
		return status;
	}
	public void setStatus(Boolean status) {
		this.status = status;
	}
	
}
