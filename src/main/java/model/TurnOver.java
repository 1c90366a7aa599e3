/*
 * JPA entity holding one total turnover figure per year. The year itself is the key, so each year
 * has at most one row, and JPQL must call the entity Turnover.
 */
package model;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity(name = "Turnover")
public class TurnOver {
	@Id
	private Integer year;
	private Double totalturnover;
	public Integer getYear() {
		return year;
	}
	public void setYear(Integer year) {
		this.year = year;
	}
	public Double getTotalturnover() {
		return totalturnover;
	}
	public void setTotalturnover(Double totalturnover) {
		this.totalturnover = totalturnover;
	}
	
}
