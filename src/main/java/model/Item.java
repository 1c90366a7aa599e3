/*
 * JPA entity for a stock item with a name, unit price, quantity and available stock. Unlike the
 * other entities here, its id is not set by callers: the persistence provider assigns it when the
 * item is first stored.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Item {
	/**
	 * Stays null until the item is persisted; ItemServiceTest relies on addItem leaving the
	 * generated value in this field.
	 */
	@Id
	@GeneratedValue
	private Long itemid;
	private String itemname;
	private Double price;
	private Integer quantity;
	private Integer availablestock;
	public Long getItemid() {
		return itemid;
	}
	public void setItemid(Long itemid) {
		this.itemid = itemid;
	}
	public String getItemname() {
		return itemname;
	}
	public void setItemname(String itemname) {
		this.itemname = itemname;
	}
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public Integer getQuantity() {
		return quantity;
	}
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
	public Integer getAvailablestock() {
		return availablestock;
	}
	public void setAvailablestock(Integer availablestock) {
		this.availablestock = availablestock;
	}
	
}
