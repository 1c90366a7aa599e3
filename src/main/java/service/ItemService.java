/*
 * Wraps one JPA EntityManager to offer create, read, update and delete calls for Item, Order,
 * TurnOver, Sales and Salesperson entities, plus two JPQL queries. Each write runs in its own
 * resource-local transaction on the shared manager: begin, one persistence operation, commit, and
 * on a runtime failure roll back and rethrow. Reads use the same manager without a transaction.
 * The constructor opens the factory and manager, so close() must come last, after which no other
 * method can be used.
 */
package service;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.Item;
import model.Order;
import model.Sales;
import model.Salesperson;
import model.TurnOver;

public class ItemService {
	/**
	 * Shared by every method; an EntityManager is not thread-safe, so one ItemService instance
	 * should be used from one thread at a time.
	 */
	private EntityManager em;
	private EntityManagerFactory emf;

	public ItemService() {
		super();
		// "ItemPU" must match a persistence unit in the persistence configuration, or construction
		// fails. The factory is kept so that close() can release it.
		this.emf = Persistence.createEntityManagerFactory("ItemPU");
		// This single manager keeps one persistence context for the service's lifetime, so
		// entities persisted or found earlier stay managed and a later find of the same id returns
		// that cached instance.
		this.em = emf.createEntityManager();
	}

	// Closes the EntityManager and its factory, which releases their connections.
	public void close() {
		em.close();
		emf.close();
	}

	public void addItem(Item item) {
		// Same pattern in each write method: rollback runs only if the transaction is still
		// active, because a failed commit may already have ended it, and the exception is rethrown
		// so callers see the failure.
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			// persist attaches the passed object itself, so later changes to it through this same
			// manager are written at the next commit.
			em.persist(item);
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Item updateItem(Item item) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			// merge copies the argument's state onto a managed instance and returns that instance;
			// callers should keep using the returned object, since the argument may be a separate,
			// unmanaged one.
			Item updatedItem = em.merge(item);
			transaction.commit();
			return updatedItem;
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Item findItem(Long itemid) {
		// Returns null when no row has this id.
		return em.find(Item.class, itemid);
	}

	public void deleteItem(Long itemid) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			Item item = em.find(Item.class, itemid);
			// A missing id is not an error: the transaction still commits with nothing removed.
			if (item != null) {
				em.remove(item);
			}
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public void addOrder(Order order) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			em.persist(order);
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Order updateOrder(Order order) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			Order updatedOrder = em.merge(order);
			transaction.commit();
			return updatedOrder;
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Order findOrder(Long orderid) {
		return em.find(Order.class, orderid);
	}

	public void deleteOrder(Long orderid) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			Order order = em.find(Order.class, orderid);
			if (order != null) {
				em.remove(order);
			}
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public void addTurnover(TurnOver turnover) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			em.persist(turnover);
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public TurnOver updateTurnover(TurnOver turnover) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			TurnOver updatedTurnover = em.merge(turnover);
			transaction.commit();
			return updatedTurnover;
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	/**
	 * The year is the primary key, so this returns one TurnOver or null.
	 */
	public TurnOver findTurnOver(Integer year) {
		return em.find(TurnOver.class, year);
	}

	/**
	 * Same find-then-remove flow as the other delete methods, keyed by year.
	 */
	public void deleteTurnver(Integer year) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			TurnOver turnover = em.find(TurnOver.class, year);
			if (turnover != null) {
				em.remove(turnover);
			}
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public void addSales(Sales sales) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			em.persist(sales);
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Sales updateSales(Sales sales) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			Sales updatedSales = em.merge(sales);
			transaction.commit();
			return updatedSales;
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Sales findSales(Long salesid) {
		return em.find(Sales.class, salesid);
	}

	public void deleteSales(Long salesid) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			Sales sales = em.find(Sales.class, salesid);
			if (sales != null) {
				em.remove(sales);
			}
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public void addSalesperson(Salesperson salesperson) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			em.persist(salesperson);
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Salesperson updateSalesperson(Salesperson salesperson) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			Salesperson updatedSalesperson = em.merge(salesperson);
			transaction.commit();
			return updatedSalesperson;
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	public Salesperson findSalesperson(Long personid) {
		return em.find(Salesperson.class, personid);
	}

	public void deleteSalesperson(Long personid) {
		EntityTransaction transaction = em.getTransaction();
		try {
			transaction.begin();
			Salesperson salesperson = em.find(Salesperson.class, personid);
			if (salesperson != null) {
				em.remove(salesperson);
			}
			transaction.commit();
		} catch (RuntimeException e) {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			throw e;
		}
	}

	/**
	 * The bounds are bound as strings, so with string-typed dates the range is compared character
	 * by character: "2024-11-30" falls between "2024-11-01" and "2024-12-01" only because every
	 * value uses fixed-width year-month-day order.
	 */
	public List<Order> findOrdersByDateRange(String startDate, String endDate) {
        Query query = em.createQuery("SELECT o FROM Order o WHERE o.dateofdelivery BETWEEN :startDate AND :endDate");
        query.setParameter("startDate", startDate);
        query.setParameter("endDate", endDate);
        // The raw Query result is returned as List<Order> through an unchecked conversion.
        return query.getResultList();
    }

    public List<TurnOver> findTurnOverForYear(Integer year) {
        // Filters on the year field, so the list holds the matching turnover rows, or is empty
        // when none match.
        Query query = em.createQuery("SELECT t FROM Turnover t WHERE t.year = :year");
        query.setParameter("year", year);
        return query.getResultList();
    }
}
