/*
 * JPA entity storing a sales total under a caller-set id; its salesperson list is the inverse side
 * of the link, which is owned by each Salesperson's sales field.
 */
package model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Sales {
	@Id
	private Long salesid;
	/**
	 * Changing only this list writes nothing to the database; the link is stored from the
	 * Salesperson side.
	 */
	@OneToMany(mappedBy = "sales")
	private List<Salesperson> salespersonlist;
	private Double totalsales;
	public Long getSalesid() {
		return salesid;
	}
	public void setSalesid(Long salesid) {
		this.salesid = salesid;
	}
	public List<Salesperson> getSalespersonlist() {
		return salespersonlist;
	}
	public void setSalespersonlist(List<Salesperson> salespersonlist) {
		this.salespersonlist = salespersonlist;
	}
	public Double getTotalsales() {
		return totalsales;
	}
	public void setTotalsales(Double totalsales) {
		this.totalsales = totalsales;
	}
	
}
