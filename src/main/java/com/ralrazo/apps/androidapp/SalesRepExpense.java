/*
 * Posts a new expense with attached files, and fetches the expenses for the email
 * Utility.getUserEmail returns, each through a fresh HttpClient on the stored Context. Both
 * methods throw IllegalStateException when offline; other failures are caught and reported through
 * the return value.
 */
package com.ralrazo.apps.androidapp;

import android.content.Context;
import android.util.Log;

import com.ralrazo.apps.androidapp.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

//represent expense
public class SalesRepExpense {

    Context context;

    public SalesRepExpense(Context context) {
        this.context = context;
    }

    public String addExpense(Map<String, String> expense, List<String> filePaths) throws IllegalStateException {

        HttpClient client = new HttpClient(context);

        if (!client.isConnectedToInternet()) {
            throw new IllegalStateException("not connected");
        }

        String newExpenseUrl = Settings.baseUrl + "/salesrep";

        // try-with-resources closes the Response after its body is read; on any exception, a null
        // body included, the exception message is returned in place of the server reply.
        try (Response response = client.makeMultiPartCall(newExpenseUrl, expense, filePaths)) {
            return response.body().string();
        } catch (Exception ex) {
            android.util.Log.d("debug", ex.getMessage());
            return ex.getMessage();
        }
    }

    public List<SalesRepExpenseEntity> getExpenses() throws IllegalStateException {
        HttpClient client = new HttpClient(context);
        if (!client.isConnectedToInternet()) {
            throw new IllegalStateException("not connected");
        }

        String expensesUrl = Settings.baseUrl + "/salesrep";
        Map<String, String> params = new HashMap<>();
        // The action parameter picks the operation, since adding and listing both go to the same
        // /salesrep URL.
        params.put("action", "get_salesrep_expenses");
        params.put("salesRepEmail", Utility.getUserEmail(context));
        try {
            String expensesJson = client.makeServiceCall(expensesUrl, HttpClient.GET, params);
            JSONArray jsonArray = new JSONArray(expensesJson);

            List<SalesRepExpenseEntity> salesRepsExpenseList = new ArrayList<SalesRepExpenseEntity>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject expenseObj = jsonArray.getJSONObject(i);

                SalesRepExpenseEntity salesRepExpense = new SalesRepExpenseEntity();
                // amount passes through Utility.formatValues before parsing; non-numeric text
                // there, or any missing key on this object, throws and the method returns null.
                salesRepExpense.amount = Double.parseDouble(Utility.formatValues(expenseObj.getString("amount")));
                salesRepExpense.datePlaced = expenseObj.getString("datePlaced");
                salesRepExpense.details = expenseObj.getString("details");
                salesRepExpense.receiptUrl = expenseObj.getString("receipt");
                salesRepExpense.id = expenseObj.getString("id");
                salesRepExpense.localPath = expenseObj.getString("phonePath");
                salesRepsExpenseList.add(salesRepExpense);
            }
            return salesRepsExpenseList;

        } catch (Exception ex) {
            Log.d("d", ex.getMessage());
            // null means a failure, while an empty JSON array yields an empty list, so callers
            // must treat the two differently.
            return null;
        }
    }

}
