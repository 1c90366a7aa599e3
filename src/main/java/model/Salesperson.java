/*
 * JPA entity for a salesperson with a caller-assigned id and a name. It is linked many-to-one to a
 * Sales row, so several salespersons can share one Sales record.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Salesperson {
	@Id
	private Long personid;
	private String personname;
	/**
	 * The foreign key sits in the salesperson row and may be null; such a row must be deleted
	 * before the Sales row it refers to.
	 */
	@ManyToOne
	private Sales sales;
	public Long getPersonid() {
		return personid;
	}
	public void setPersonid(Long personid) {
		this.personid = personid;
	}
	public String getPersonname() {
		return personname;
	}
	public void setPersonname(String personname) {
		this.personname = personname;
	}
	public Sales getSales() {
		return sales;
	}
	public void setSales(Sales sales) {
		this.sales = sales;
	}
	
}
