/*
 * Persistent record of one authentication event: when it happened, the login tried, the event type
 * and the client IP. The security listener test reads these records back by login to check that
 * both a failed and a successful login leave a row.
 */
package domain.security;

import commons.security.authentication.event.AuthenticationEventType;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;

/**
 * One login attempt; the event type is stored as its ordinal.
 */
@Entity
public class UwierzytelnianieZdarzenie
{
	@Id @SequenceGenerator(name="UwierzytelnianieZdarzenie_SEQUENCE", sequenceName="uwierzytelnianieZdarzenie_seq")
    @GeneratedValue(generator="UwierzytelnianieZdarzenie_SEQUENCE")
    private int id;

    /**
     * A SQL Timestamp, so the time is kept with sub-second precision.
     */
    private Timestamp timestamp;

    private String login;

    /**
     * Because the ordinal is stored, inserting or reordering AuthenticationEventType constants
     * changes the meaning of rows already saved.
     */
    private AuthenticationEventType typZdarzenia;

    private String ip;

    public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public Timestamp getTimestamp()
	{
		return timestamp;
	}

	public void setTimestamp(Timestamp timestamp)
	{
		this.timestamp = timestamp;
	}

	public String getLogin()
	{
		return login;
	}

	public void setLogin(String login)
	{
		this.login = login;
	}

	public AuthenticationEventType getTypZdarzenia()
	{
		return typZdarzenia;
	}

	public void setTypZdarzenia(AuthenticationEventType typZdarzenia)
	{
		this.typZdarzenia = typZdarzenia;
	}

	public String getIp()
	{
		return ip;
	}

	public void setIp(String ip)
	{
		this.ip = ip;
	}
}
