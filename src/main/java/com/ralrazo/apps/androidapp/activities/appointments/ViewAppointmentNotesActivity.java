/*
 * Lists a client's appointment notes for a date range chosen with two date pickers whose values
 * live in AppointmentsViewModel. The start-date observer registers the end-date observer. Each
 * end-date delivery sets the end label and fetches notes using the text of both date labels. A
 * third observer rebuilds the list from each fetched result and hides the progress views, which
 * stay visible until the first result arrives.
 */
package com.ralrazo.apps.androidapp.activities.appointments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.Details;
import com.ralrazo.apps.androidapp.R;
import com.ralrazo.apps.androidapp.SalesRepAppointmentEntity;
import com.ralrazo.apps.androidapp.adapters.AppointmentNotesAdapter;
import com.ralrazo.apps.androidapp.core.BaseActivity;
import com.ralrazo.apps.androidapp.databinding.ActivityViewAppointmentNotesBinding;
import com.ralrazo.apps.androidapp.util.Utility;
import com.ralrazo.apps.androidapp.viewmodels.AppointmentsViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ViewAppointmentNotesActivity extends BaseActivity {

    private String mResponse;
    private String startDate;
    private String mClientId;
    private List<Details> mDetailsList;
    private List<SalesRepAppointmentEntity> mSalesRepAppointmentEntities;

    private ActivityViewAppointmentNotesBinding mBinding;

    private AppointmentsViewModel viewModel;
    private int day, month, year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityViewAppointmentNotesBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.root.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        mBinding.progressbar.setVisibility(View.VISIBLE);
        mBinding.wait.setVisibility(View.VISIBLE);

        viewModel = ViewModelProviders.of(this).get(AppointmentsViewModel.class);

        mBinding.startDate.setOnClickListener(view -> {
            pickDate(true);
        });

        mBinding.endDate.setOnClickListener(view -> {
            pickDate(false);
        });

        try {

            // The client arrives as a Serializable extra under "client". If it is missing the cast
            // yields null, the id access throws, and the catch below skips registering every
            // observer.
            ClientEntity clientEntity = (ClientEntity) getIntent().getSerializableExtra("client");
            mClientId = String.valueOf(clientEntity.id);

            // set the selected start date
            viewModel.getStart().observe(this, dateTime -> {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // The dd/MM/yyyy pattern pads day and month to two digits; the fetch reads the
                // label text rather than this field.
                startDate = sdf.format(dateTime);

                mBinding.startDate.setText(Utility.formatDateToDayMonthYear(dateTime));

                // set the selected end date
                viewModel.getEnd().removeObservers(this);
                viewModel.getEnd().observe(this, dateTime2 -> {
                    mBinding.endDate.setText(Utility.formatDateToDayMonthYear(dateTime2));

                    // call the fetch function
                    viewModel.getAppointmentNotes(mClientId, mBinding.startDate.getText().toString().trim(), mBinding.endDate.getText().toString().trim());
                });
            });

            // populate the recycler view with the fetched appointment notes
            viewModel.getAppointmentnotesObbserver().observe(this, appointmentEntityList -> {
                // An empty result still gets an adapter, so notes from an earlier range are
                // cleared from the list.
                if (appointmentEntityList.isEmpty()) {
                    Utility.showToasty(this, "You don't have notes on this day");
                }

                AppointmentNotesAdapter appointmentNotesAdapter = new AppointmentNotesAdapter(appointmentEntityList, this);
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
                mBinding.rvNotes.setLayoutManager(linearLayoutManager);
                // This observer runs for every fetch; the check adds the divider once instead of
                // stacking one per result.
                if (mBinding.rvNotes.getItemDecorationCount() == 0) {
                    mBinding.rvNotes.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
                }
                mBinding.rvNotes.setAdapter(appointmentNotesAdapter);

                mBinding.progressbar.setVisibility(View.GONE);
                mBinding.wait.setVisibility(View.GONE);

            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void pickDate(Boolean clickedStartDate) {
        Date startDateTime = viewModel.getStart().getValue();
        Date endDateTime = viewModel.getEnd().getValue();
        java.util.Calendar mCalendar = Calendar.getInstance();

        // The picker opens on the stored date for the clicked field, or on today when that field
        // has no value yet.
        mCalendar.setTime(clickedStartDate ? startDateTime == null ? new Date() : startDateTime : endDateTime == null ? new Date() : endDateTime);
        DatePickerDialog datePickerDialog = new DatePickerDialog(ctx(), (datePicker, selectedYear, selectedMonth, selectedDay) -> {
            try {
                if (clickedStartDate) {
                    // DatePicker months are zero-based, so 1 is added: January arrives as 0 and is
                    // passed as 1.
                    viewModel.setStart(Utility.getDateFromYYYYMMDD(selectedYear, selectedMonth + 1, selectedDay));
                } else {
                    viewModel.setEnd(Utility.getDateFromYYYYMMDD(selectedYear, selectedMonth + 1, selectedDay));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

        // set max date to current date
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

}
