/*
 * Maps this app's layout resource ids to the binding classes for those layouts, and answers the
 * reverse and name lookups that a data binding mapper is asked for. A layout id is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * number, checks the root view's tag against the one string expected for that layout, and builds
 * the matching binding, throwing on a missing or mismatched tag. getLayoutId runs the other way,
 * from a tag string to a layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * small bindable id into its name through InnerBrLookup. All state is static tables filled once in
 * static initializers and only read by the code here.
 */
package com.ralrazo.apps.androidapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrazo.apps.androidapp.databinding.ActivityMainBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityMainDashboardBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityMerchandisingDetailBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityNewClientOpportunityBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityOpportunitiesBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityOpportunityBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityOpportunityMatrixBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityPipelineDashboardBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityProductSelectionBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivitySalesRepDashboardBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivitySettingsBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ActivityUpdateOpportunityStatusBindingImpl;
import com.ralrazo.apps.androidapp.databinding.BottomClientsDrawerFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.BottomDialogDrawerFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.BottomOptionsDrawerFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.BottomPipelineEntryDrawerFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentAddClientBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentAttachClientToRepBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentClientsBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentGuidedCallNotSupportedBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentGuidedCallsCheckOutBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentMainDashboardBaseBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerAppointmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerClientAppointmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerClientSetAppointmentsBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerSetNonRecurringAppointmentsBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerSetRecurringAppointmentsBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerViewAppointmentLocationBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerViewClientLocationBindingImpl;
import com.ralrazo.apps.androidapp.databinding.FragmentManagerWebBindingImpl;
import com.ralrazo.apps.androidapp.databinding.NewSkuShortExperiesFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesKanbanFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesListFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesMatrixFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.OpportunitiesSummaryFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.PipelineDashboardEntryBindingImpl;
import com.ralrazo.apps.androidapp.databinding.PipelineDashboardEntryNoStatusBindingImpl;
import com.ralrazo.apps.androidapp.databinding.PipelineDashboardFragmentBindingImpl;
import com.ralrazo.apps.androidapp.databinding.PipelineDashboardLostReasonsBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ViewHolderClientOpportunityBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ViewHolderDrawerOptionBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ViewHolderFileBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ViewHolderOpportunityBindingImpl;
import com.ralrazo.apps.androidapp.databinding.ViewHolderOpportunitySummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout this mapper knows appears in four places that must agree: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder with its tag string, and
 * a tag key in InnerLayoutIdLookup. A layout left out of the lookup or the switch is not bound
 * (getDataBinder returns null). A layout left out of the tag table is not found by getLayoutId (it
 * returns 0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 44 with no gaps or repeats. They must stay above zero
   * because getDataBinder reads 0 from the lookup as a layout not known here. They must stay
   * distinct because each one is a case label in the same switch, where a repeat would not
   * compile.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYMERCHANDISINGDETAIL = 3;

  private static final int LAYOUT_ACTIVITYNEWCLIENTOPPORTUNITY = 4;

  private static final int LAYOUT_ACTIVITYOPPORTUNITIES = 5;

  private static final int LAYOUT_ACTIVITYOPPORTUNITY = 6;

  private static final int LAYOUT_ACTIVITYOPPORTUNITYMATRIX = 7;

  private static final int LAYOUT_ACTIVITYPIPELINEDASHBOARD = 8;

  private static final int LAYOUT_ACTIVITYPRODUCTSELECTION = 9;

  private static final int LAYOUT_ACTIVITYSALESREPDASHBOARD = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYUPDATEOPPORTUNITYSTATUS = 12;

  private static final int LAYOUT_BOTTOMCLIENTSDRAWERFRAGMENT = 13;

  private static final int LAYOUT_BOTTOMDIALOGDRAWERFRAGMENT = 14;

  private static final int LAYOUT_BOTTOMOPTIONSDRAWERFRAGMENT = 15;

  private static final int LAYOUT_BOTTOMPIPELINEENTRYDRAWERFRAGMENT = 16;

  private static final int LAYOUT_FRAGMENTADDCLIENT = 17;

  private static final int LAYOUT_FRAGMENTATTACHCLIENTTOREP = 18;

  private static final int LAYOUT_FRAGMENTCLIENTS = 19;

  private static final int LAYOUT_FRAGMENTGUIDEDCALLNOTSUPPORTED = 20;

  private static final int LAYOUT_FRAGMENTGUIDEDCALLSCHECKOUT = 21;

  private static final int LAYOUT_FRAGMENTMAINDASHBOARDBASE = 22;

  private static final int LAYOUT_FRAGMENTMANAGERAPPOINTMENT = 23;

  private static final int LAYOUT_FRAGMENTMANAGERCLIENTAPPOINTMENT = 24;

  private static final int LAYOUT_FRAGMENTMANAGERCLIENTSETAPPOINTMENTS = 25;

  private static final int LAYOUT_FRAGMENTMANAGERSETNONRECURRINGAPPOINTMENTS = 26;

  private static final int LAYOUT_FRAGMENTMANAGERSETRECURRINGAPPOINTMENTS = 27;

  private static final int LAYOUT_FRAGMENTMANAGERVIEWAPPOINTMENTLOCATION = 28;

  private static final int LAYOUT_FRAGMENTMANAGERVIEWCLIENTLOCATION = 29;

  private static final int LAYOUT_FRAGMENTMANAGERWEB = 30;

  private static final int LAYOUT_NEWSKUSHORTEXPERIESFRAGMENT = 31;

  private static final int LAYOUT_OPPORTUNITIESKANBANFRAGMENT = 32;

  private static final int LAYOUT_OPPORTUNITIESLISTFRAGMENT = 33;

  private static final int LAYOUT_OPPORTUNITIESMATRIXFRAGMENT = 34;

  private static final int LAYOUT_OPPORTUNITIESSUMMARYFRAGMENT = 35;

  private static final int LAYOUT_PIPELINEDASHBOARDENTRY = 36;

  private static final int LAYOUT_PIPELINEDASHBOARDENTRYNOSTATUS = 37;

  private static final int LAYOUT_PIPELINEDASHBOARDFRAGMENT = 38;

  private static final int LAYOUT_PIPELINEDASHBOARDLOSTREASONS = 39;

  private static final int LAYOUT_VIEWHOLDERCLIENTOPPORTUNITY = 40;

  private static final int LAYOUT_VIEWHOLDERDRAWEROPTION = 41;

  private static final int LAYOUT_VIEWHOLDERFILE = 42;

  private static final int LAYOUT_VIEWHOLDEROPPORTUNITY = 43;

  /**
   * Highest local number, equal to the count of layouts. The same count is passed as initial
   * capacity to both lookup tables, but capacity is only a sizing hint, so a mismatch costs a
   * resize and not correctness.
   */
  private static final int LAYOUT_VIEWHOLDEROPPORTUNITYSUMMARY = 44;

  /**
   * Translates a layout resource id into one of the local numbers above. SparseIntArray.get with
   * one argument returns 0 for an absent key, which is why no local number uses 0. With 44
   * entries, the initial capacity of 44 avoids growth while filling.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

  static {
    // Filled once during class initialization, before any method can read it. Example:
    // R.layout.fragment_clients is stored against 19, so a later get of that resource id yields 19
    // and selects the LAYOUT_FRAGMENTCLIENTS case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_dashboard, LAYOUT_ACTIVITYMAINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_merchandising_detail, LAYOUT_ACTIVITYMERCHANDISINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_client_opportunity, LAYOUT_ACTIVITYNEWCLIENTOPPORTUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opportunities, LAYOUT_ACTIVITYOPPORTUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opportunity, LAYOUT_ACTIVITYOPPORTUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opportunity_matrix, LAYOUT_ACTIVITYOPPORTUNITYMATRIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pipeline_dashboard, LAYOUT_ACTIVITYPIPELINEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_selection, LAYOUT_ACTIVITYPRODUCTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sales_rep_dashboard, LAYOUT_ACTIVITYSALESREPDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_opportunity_status, LAYOUT_ACTIVITYUPDATEOPPORTUNITYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_clients_drawer_fragment, LAYOUT_BOTTOMCLIENTSDRAWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_dialog_drawer_fragment, LAYOUT_BOTTOMDIALOGDRAWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_options_drawer_fragment, LAYOUT_BOTTOMOPTIONSDRAWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_pipeline_entry_drawer_fragment, LAYOUT_BOTTOMPIPELINEENTRYDRAWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_client, LAYOUT_FRAGMENTADDCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attach_client_to_rep, LAYOUT_FRAGMENTATTACHCLIENTTOREP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clients, LAYOUT_FRAGMENTCLIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guided_call_not_supported, LAYOUT_FRAGMENTGUIDEDCALLNOTSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guided_calls_check_out, LAYOUT_FRAGMENTGUIDEDCALLSCHECKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_dashboard_base, LAYOUT_FRAGMENTMAINDASHBOARDBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_appointment, LAYOUT_FRAGMENTMANAGERAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_client_appointment, LAYOUT_FRAGMENTMANAGERCLIENTAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_client_set_appointments, LAYOUT_FRAGMENTMANAGERCLIENTSETAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_set_non_recurring_appointments, LAYOUT_FRAGMENTMANAGERSETNONRECURRINGAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_set_recurring_appointments, LAYOUT_FRAGMENTMANAGERSETRECURRINGAPPOINTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_view_appointment_location, LAYOUT_FRAGMENTMANAGERVIEWAPPOINTMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_view_client_location, LAYOUT_FRAGMENTMANAGERVIEWCLIENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_web, LAYOUT_FRAGMENTMANAGERWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_sku_short_experies_fragment, LAYOUT_NEWSKUSHORTEXPERIESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opportunities_kanban_fragment, LAYOUT_OPPORTUNITIESKANBANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opportunities_list_fragment, LAYOUT_OPPORTUNITIESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opportunities_matrix_fragment, LAYOUT_OPPORTUNITIESMATRIXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.opportunities_summary_fragment, LAYOUT_OPPORTUNITIESSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pipeline_dashboard_entry, LAYOUT_PIPELINEDASHBOARDENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pipeline_dashboard_entry_no_status, LAYOUT_PIPELINEDASHBOARDENTRYNOSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pipeline_dashboard_fragment, LAYOUT_PIPELINEDASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pipeline_dashboard_lost_reasons, LAYOUT_PIPELINEDASHBOARDLOSTREASONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_client_opportunity, LAYOUT_VIEWHOLDERCLIENTOPPORTUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_drawer_option, LAYOUT_VIEWHOLDERDRAWEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_file, LAYOUT_VIEWHOLDERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_opportunity, LAYOUT_VIEWHOLDEROPPORTUNITY);
    // Last of the 44 entries. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so the order of these put calls does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_opportunity_summary, LAYOUT_VIEWHOLDEROPPORTUNITYSUMMARY);
  }

  /**
   * Builds the binding for a layout inflated under one root view. It returns null when layoutId is
   * not in the table. For a known layout it returns a new binding object on each call, or throws
   * when the root view's tag is missing or is not the exact string recorded for that layout. The
   * component argument is handed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids not put into the table above, such as layouts without a binding here, come back
    // as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on. For the rest the tag is never read and control falls to
    // the final return null, so an untagged view is not an error for a layout this mapper does not
    // handle.
    if(localizedLayoutId > 0) {
      // getTag can return any Object, so the tag is compared below with equals rather than cast to
      // String.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding, so this is a hard
      // failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The string literal is the receiver of equals, so
      // a tag that is not a String, such as an Integer, simply fails the test. That leads to the
      // case's IllegalArgumentException rather than a ClassCastException.
      switch(localizedLayoutId) {
        // Worked case: layoutId R.layout.activity_main gives local 1, and a root tagged
        // "layout/activity_main_0" gets a new ActivityMainBindingImpl. A root tagged
        // "layout/activity_main_1" or "activity_main_0" throws, because equals demands the whole
        // string.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message carries the received tag, so a layout id that does not fit the inflated
          // view shows up in the exception text.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINDASHBOARD: {
          if ("layout/activity_main_dashboard_0".equals(tag)) {
            return new ActivityMainDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERCHANDISINGDETAIL: {
          if ("layout/activity_merchandising_detail_0".equals(tag)) {
            return new ActivityMerchandisingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merchandising_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCLIENTOPPORTUNITY: {
          if ("layout/activity_new_client_opportunity_0".equals(tag)) {
            return new ActivityNewClientOpportunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_client_opportunity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPORTUNITIES: {
          if ("layout/activity_opportunities_0".equals(tag)) {
            return new ActivityOpportunitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opportunities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPORTUNITY: {
          if ("layout/activity_opportunity_0".equals(tag)) {
            return new ActivityOpportunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opportunity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPPORTUNITYMATRIX: {
          if ("layout/activity_opportunity_matrix_0".equals(tag)) {
            return new ActivityOpportunityMatrixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opportunity_matrix is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIPELINEDASHBOARD: {
          if ("layout/activity_pipeline_dashboard_0".equals(tag)) {
            return new ActivityPipelineDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pipeline_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSELECTION: {
          if ("layout/activity_product_selection_0".equals(tag)) {
            return new ActivityProductSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESREPDASHBOARD: {
          if ("layout/activity_sales_rep_dashboard_0".equals(tag)) {
            return new ActivitySalesRepDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_rep_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEOPPORTUNITYSTATUS: {
          if ("layout/activity_update_opportunity_status_0".equals(tag)) {
            return new ActivityUpdateOpportunityStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_opportunity_status is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMCLIENTSDRAWERFRAGMENT: {
          if ("layout/bottom_clients_drawer_fragment_0".equals(tag)) {
            return new BottomClientsDrawerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_clients_drawer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMDIALOGDRAWERFRAGMENT: {
          if ("layout/bottom_dialog_drawer_fragment_0".equals(tag)) {
            return new BottomDialogDrawerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_dialog_drawer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMOPTIONSDRAWERFRAGMENT: {
          if ("layout/bottom_options_drawer_fragment_0".equals(tag)) {
            return new BottomOptionsDrawerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_options_drawer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMPIPELINEENTRYDRAWERFRAGMENT: {
          if ("layout/bottom_pipeline_entry_drawer_fragment_0".equals(tag)) {
            return new BottomPipelineEntryDrawerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_pipeline_entry_drawer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCLIENT: {
          if ("layout/fragment_add_client_0".equals(tag)) {
            return new FragmentAddClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_client is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTACHCLIENTTOREP: {
          if ("layout/fragment_attach_client_to_rep_0".equals(tag)) {
            return new FragmentAttachClientToRepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attach_client_to_rep is invalid. Received: " + tag);
        }
        // A trace through the middle of the table: R.layout.fragment_clients maps to 19, this case
        // checks for "layout/fragment_clients_0", and that same string is the key getLayoutId maps
        // back to R.layout.fragment_clients.
        case  LAYOUT_FRAGMENTCLIENTS: {
          if ("layout/fragment_clients_0".equals(tag)) {
            return new FragmentClientsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clients is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEDCALLNOTSUPPORTED: {
          if ("layout/fragment_guided_call_not_supported_0".equals(tag)) {
            return new FragmentGuidedCallNotSupportedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guided_call_not_supported is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEDCALLSCHECKOUT: {
          if ("layout/fragment_guided_calls_check_out_0".equals(tag)) {
            return new FragmentGuidedCallsCheckOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guided_calls_check_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINDASHBOARDBASE: {
          if ("layout/fragment_main_dashboard_base_0".equals(tag)) {
            return new FragmentMainDashboardBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_dashboard_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERAPPOINTMENT: {
          if ("layout/fragment_manager_appointment_0".equals(tag)) {
            return new FragmentManagerAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERCLIENTAPPOINTMENT: {
          if ("layout/fragment_manager_client_appointment_0".equals(tag)) {
            return new FragmentManagerClientAppointmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_client_appointment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERCLIENTSETAPPOINTMENTS: {
          if ("layout/fragment_manager_client_set_appointments_0".equals(tag)) {
            return new FragmentManagerClientSetAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_client_set_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERSETNONRECURRINGAPPOINTMENTS: {
          if ("layout/fragment_manager_set_non_recurring_appointments_0".equals(tag)) {
            return new FragmentManagerSetNonRecurringAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_set_non_recurring_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERSETRECURRINGAPPOINTMENTS: {
          if ("layout/fragment_manager_set_recurring_appointments_0".equals(tag)) {
            return new FragmentManagerSetRecurringAppointmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_set_recurring_appointments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERVIEWAPPOINTMENTLOCATION: {
          if ("layout/fragment_manager_view_appointment_location_0".equals(tag)) {
            return new FragmentManagerViewAppointmentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_view_appointment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERVIEWCLIENTLOCATION: {
          if ("layout/fragment_manager_view_client_location_0".equals(tag)) {
            return new FragmentManagerViewClientLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_view_client_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGERWEB: {
          if ("layout/fragment_manager_web_0".equals(tag)) {
            return new FragmentManagerWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manager_web is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSKUSHORTEXPERIESFRAGMENT: {
          if ("layout/new_sku_short_experies_fragment_0".equals(tag)) {
            return new NewSkuShortExperiesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_sku_short_experies_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORTUNITIESKANBANFRAGMENT: {
          if ("layout/opportunities_kanban_fragment_0".equals(tag)) {
            return new OpportunitiesKanbanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opportunities_kanban_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORTUNITIESLISTFRAGMENT: {
          if ("layout/opportunities_list_fragment_0".equals(tag)) {
            return new OpportunitiesListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opportunities_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORTUNITIESMATRIXFRAGMENT: {
          if ("layout/opportunities_matrix_fragment_0".equals(tag)) {
            return new OpportunitiesMatrixFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opportunities_matrix_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_OPPORTUNITIESSUMMARYFRAGMENT: {
          if ("layout/opportunities_summary_fragment_0".equals(tag)) {
            return new OpportunitiesSummaryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for opportunities_summary_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PIPELINEDASHBOARDENTRY: {
          if ("layout/pipeline_dashboard_entry_0".equals(tag)) {
            return new PipelineDashboardEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pipeline_dashboard_entry is invalid. Received: " + tag);
        }
        // Tags that share a prefix are not confused. "layout/pipeline_dashboard_entry_0" and
        // "layout/pipeline_dashboard_entry_no_status_0" are different strings, and each case tests
        // only its own with a full equals, so neither layout reaches the other's binding class.
        case  LAYOUT_PIPELINEDASHBOARDENTRYNOSTATUS: {
          if ("layout/pipeline_dashboard_entry_no_status_0".equals(tag)) {
            return new PipelineDashboardEntryNoStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pipeline_dashboard_entry_no_status is invalid. Received: " + tag);
        }
        case  LAYOUT_PIPELINEDASHBOARDFRAGMENT: {
          if ("layout/pipeline_dashboard_fragment_0".equals(tag)) {
            return new PipelineDashboardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pipeline_dashboard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PIPELINEDASHBOARDLOSTREASONS: {
          if ("layout/pipeline_dashboard_lost_reasons_0".equals(tag)) {
            return new PipelineDashboardLostReasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pipeline_dashboard_lost_reasons is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCLIENTOPPORTUNITY: {
          if ("layout/view_holder_client_opportunity_0".equals(tag)) {
            return new ViewHolderClientOpportunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_client_opportunity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERDRAWEROPTION: {
          if ("layout/view_holder_drawer_option_0".equals(tag)) {
            return new ViewHolderDrawerOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_drawer_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERFILE: {
          if ("layout/view_holder_file_0".equals(tag)) {
            return new ViewHolderFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_file is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDEROPPORTUNITY: {
          if ("layout/view_holder_opportunity_0".equals(tag)) {
            return new ViewHolderOpportunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_opportunity is invalid. Received: " + tag);
        }
        // Last case. There is no default branch, so a local number present in the lookup but
        // without a case here would leave the switch and end in return null instead of an
        // exception.
        case  LAYOUT_VIEWHOLDEROPPORTUNITYSUMMARY: {
          if ("layout/view_holder_opportunity_summary_0".equals(tag)) {
            return new ViewHolderOpportunitySummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_opportunity_summary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids the lookup does not know, since every case above either returns
    // or throws and the lookup yields only numbers that have a case.
    return null;
  }

  /**
   * Variant for a layout whose inflation produced several root views. It returns null for a null
   * or empty array and for any layout id not in the table. For a known id it checks the first
   * view's tag, throwing if it is absent, and then still returns null, since no code here
   * constructs a binding from more than one root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is tested before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and same rule of 0 for unknown ids as the single-view variant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is consulted; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here with null.
    return null;
  }

  /**
   * Maps a root view tag back to the layout resource id it belongs to, the reverse of the tag
   * checks in getDataBinder. A null or unlisted tag gives 0, the same value the first table uses
   * for not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early keeps a null tag on the same 0 result as a miss without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class and fills
    // its map, so the 44 string keys are not built until getLayoutId is called. The value is
    // boxed, so a miss gives null, which the next line turns into 0 before any unboxing can throw
    // a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small bindable property id into its name, for example 3 into "model" and 6 into
   * "viewModel". Ids outside 0 to 6 are not in the table and give null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout lookup, InnerBrLookup and its table are initialized only when a call
    // first reaches this line.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two libraries the app uses, to sit alongside this one. Each call builds
   * a new list holding two new mapper instances, so callers receive separate objects every time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Fully qualified names are needed because both classes have the same simple name,
    // DataBinderMapperImpl, as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the signature pad library; its layouts and ids are covered by that class, not by
    // the tables in this file.
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table for bindable properties in a nested class. Java initializes a class
   * on first use of its static field, so the table is created only when convertBrIdToString first
   * reads it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the ids 0 to 6, a dense run, and capacity 7 fits all of them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", and the other six names follow in alphabetical order with consecutive ids,
      // so every id from 0 to 6 has exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "alias");
      sKeys.put(2, "listener");
      sKeys.put(3, "model");
      sKeys.put(4, "name");
      sKeys.put(5, "setting");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Tag-to-layout table read only by getLayoutId. It is kept in its own nested class for the same
   * lazy initialization as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 44 is rounded up to 64
     * buckets with a resize threshold of 48, so all 44 keys fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // Each key must be the exact tag string tested in the matching getDataBinder case. Then a
      // tag read from a view and passed to getLayoutId gives back a layout id that getDataBinder
      // binds. For example, "layout/activity_main_0" maps to R.layout.activity_main, which the
      // first table turns into 1, and case 1 accepts that tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_dashboard_0", R.layout.activity_main_dashboard);
      sKeys.put("layout/activity_merchandising_detail_0", R.layout.activity_merchandising_detail);
      sKeys.put("layout/activity_new_client_opportunity_0", R.layout.activity_new_client_opportunity);
      sKeys.put("layout/activity_opportunities_0", R.layout.activity_opportunities);
      sKeys.put("layout/activity_opportunity_0", R.layout.activity_opportunity);
      sKeys.put("layout/activity_opportunity_matrix_0", R.layout.activity_opportunity_matrix);
      sKeys.put("layout/activity_pipeline_dashboard_0", R.layout.activity_pipeline_dashboard);
      sKeys.put("layout/activity_product_selection_0", R.layout.activity_product_selection);
      sKeys.put("layout/activity_sales_rep_dashboard_0", R.layout.activity_sales_rep_dashboard);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_update_opportunity_status_0", R.layout.activity_update_opportunity_status);
      sKeys.put("layout/bottom_clients_drawer_fragment_0", R.layout.bottom_clients_drawer_fragment);
      sKeys.put("layout/bottom_dialog_drawer_fragment_0", R.layout.bottom_dialog_drawer_fragment);
      sKeys.put("layout/bottom_options_drawer_fragment_0", R.layout.bottom_options_drawer_fragment);
      sKeys.put("layout/bottom_pipeline_entry_drawer_fragment_0", R.layout.bottom_pipeline_entry_drawer_fragment);
      sKeys.put("layout/fragment_add_client_0", R.layout.fragment_add_client);
      sKeys.put("layout/fragment_attach_client_to_rep_0", R.layout.fragment_attach_client_to_rep);
      sKeys.put("layout/fragment_clients_0", R.layout.fragment_clients);
      sKeys.put("layout/fragment_guided_call_not_supported_0", R.layout.fragment_guided_call_not_supported);
      sKeys.put("layout/fragment_guided_calls_check_out_0", R.layout.fragment_guided_calls_check_out);
      sKeys.put("layout/fragment_main_dashboard_base_0", R.layout.fragment_main_dashboard_base);
      sKeys.put("layout/fragment_manager_appointment_0", R.layout.fragment_manager_appointment);
      sKeys.put("layout/fragment_manager_client_appointment_0", R.layout.fragment_manager_client_appointment);
      sKeys.put("layout/fragment_manager_client_set_appointments_0", R.layout.fragment_manager_client_set_appointments);
      sKeys.put("layout/fragment_manager_set_non_recurring_appointments_0", R.layout.fragment_manager_set_non_recurring_appointments);
      sKeys.put("layout/fragment_manager_set_recurring_appointments_0", R.layout.fragment_manager_set_recurring_appointments);
      sKeys.put("layout/fragment_manager_view_appointment_location_0", R.layout.fragment_manager_view_appointment_location);
      sKeys.put("layout/fragment_manager_view_client_location_0", R.layout.fragment_manager_view_client_location);
      sKeys.put("layout/fragment_manager_web_0", R.layout.fragment_manager_web);
      sKeys.put("layout/new_sku_short_experies_fragment_0", R.layout.new_sku_short_experies_fragment);
      sKeys.put("layout/opportunities_kanban_fragment_0", R.layout.opportunities_kanban_fragment);
      sKeys.put("layout/opportunities_list_fragment_0", R.layout.opportunities_list_fragment);
      sKeys.put("layout/opportunities_matrix_fragment_0", R.layout.opportunities_matrix_fragment);
      sKeys.put("layout/opportunities_summary_fragment_0", R.layout.opportunities_summary_fragment);
      sKeys.put("layout/pipeline_dashboard_entry_0", R.layout.pipeline_dashboard_entry);
      sKeys.put("layout/pipeline_dashboard_entry_no_status_0", R.layout.pipeline_dashboard_entry_no_status);
      sKeys.put("layout/pipeline_dashboard_fragment_0", R.layout.pipeline_dashboard_fragment);
      sKeys.put("layout/pipeline_dashboard_lost_reasons_0", R.layout.pipeline_dashboard_lost_reasons);
      sKeys.put("layout/view_holder_client_opportunity_0", R.layout.view_holder_client_opportunity);
      sKeys.put("layout/view_holder_drawer_option_0", R.layout.view_holder_drawer_option);
      sKeys.put("layout/view_holder_file_0", R.layout.view_holder_file);
      sKeys.put("layout/view_holder_opportunity_0", R.layout.view_holder_opportunity);
      // Last of the 44 keys. A repeated key in a HashMap silently replaces the earlier value, so
      // each tag string here must appear only once for every layout to stay reachable.
      sKeys.put("layout/view_holder_opportunity_summary_0", R.layout.view_holder_opportunity_summary);
    }
  }
}
