/*
 * Holds a balance reply as plain getters and setters: a message, a boolean result, and a data
 * object whose ms part carries four int amounts. Nothing is computed, and each value is read back
 * exactly as it was set.
 */
package com.cynelio.worldplay.domain;

/**
 * 余额
 * 
 */
public class Acount {

	private String message;
	private boolean result;
	private DataEntity data;
	
	
	
	public void setMessage(String message) {
		this.message = message;
	}
	public void setResult(boolean result) {
		this.result = result;
	}
	public void setData(DataEntity data) {
		this.data = data;
	}
	public String getMessage() {
		return message;
	}
	public boolean isResult() {
		return result;
	}
	public DataEntity getData() {
		return data;
	}




	/**
	 * This is a non-static inner class, so each instance needs an enclosing Acount and is made as
	 * acount.new DataEntity().
	 */
	public class DataEntity{

		
		private MsEntity ms;
		
		public void setMs(MsEntity ms) {
			this.ms = ms;
		}
		public MsEntity getMs() {
			return ms;
		}




		/**
		 * This is also non-static, so it is created with dataEntity.new MsEntity(). Every int
		 * field reads 0 until it is set.
		 */
		public class MsEntity{

			private int balance;
			private int available;
			private int get;
			private int withdraw;
			
			
			
			public void setBalance(int balance) {
				this.balance = balance;
			}
			public void setGet(int get) {
				this.get = get;
			}
			public void setWithdraw(int withdraw) {
				this.withdraw = withdraw;
			}
			public void setAvailable(int available) {
				this.available = available;
			}
			public int getBalance() {
				return balance;
			}
			public int getGet() {
				return get;
			}
			public int getWithdraw() {
				return withdraw;
			}
			public int getAvailable() {
				return available;
			}
			
			
		}
	}
	
	
}
