/*
 * Defines the app's single Room database over twelve entity tables, with converters for dates and
 * survey question lists, and hands out one shared instance. Callers get it through getInstance and
 * reach each table through the DAO accessors, whose implementations Room generates. The schema is
 * version 1, and exportSchema is false, so Room writes no schema file for migration history.
 */
package com.torlarex.common;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ralrazo.apps.androidapp.data.dao.ClientsDao;
import com.ralrazo.apps.androidapp.data.dao.GeofenceDao;
import com.ralrazo.apps.androidapp.data.dao.GeofenceNotificationDao;
import com.ralrazo.apps.androidapp.data.dao.GeofenceZoneDao;
import com.ralrazo.apps.androidapp.data.dao.LocationModelDao;
import com.ralrazo.apps.androidapp.data.dao.ProductCategoryModelDao;
import com.ralrazo.apps.androidapp.data.dao.ProductModelDao;
import com.ralrazo.apps.androidapp.data.dao.RemindersDao;
import com.ralrazo.apps.androidapp.data.dao.SurveyAnswersDao;
import com.ralrazo.apps.androidapp.data.dao.SurveysDao;
import com.ralrazo.apps.androidapp.data.dao.VisitDao;
import com.ralrazo.apps.androidapp.ClientEntity;
import com.ralrazo.apps.androidapp.data.converters.DateConverterConverter;
import com.ralrazo.apps.androidapp.data.converters.SurveyQuestionEntityListConverter;
import com.ralrazo.apps.androidapp.data.entities.SurveyEntity;
import com.ralrazo.apps.androidapp.data.entities.SurveySubmissionEntity;
import com.ralrazo.apps.androidapp.data.models.GeofenceModel;
import com.ralrazo.apps.androidapp.data.models.GeofenceNotificationStatusModel;
import com.ralrazo.apps.androidapp.data.models.GeofenceZone;
import com.ralrazo.apps.androidapp.data.models.LocationModel;
import com.ralrazo.apps.androidapp.data.models.ProductCategoryModel;
import com.ralrazo.apps.androidapp.data.models.ProductModel;
import com.ralrazo.apps.androidapp.data.models.RemindersModel;
import com.ralrazo.apps.androidapp.data.models.TimeOffModel;
import com.ralrazo.apps.androidapp.data.models.VisitsModel;

@Database(entities = {LocationModel.class, GeofenceModel.class, GeofenceZone.class,
        GeofenceNotificationStatusModel.class, ClientEntity.class, SurveySubmissionEntity.class,
        SurveyEntity.class, VisitsModel.class, ProductModel.class, ProductCategoryModel.class,
        RemindersModel.class, TimeOffModel.class}, version = 1, exportSchema = false)
@TypeConverters({DateConverterConverter.class, SurveyQuestionEntityListConverter.class})
public abstract class RalrazoRoomDatabase extends RoomDatabase {
    // Room uses this file name inside the app's databases directory; changing it opens a new,
    // empty database.
    static final String DB_NAME = "ralrazo_room.db";
    private static RalrazoRoomDatabase instance;

    // synchronized makes concurrent first calls build a single instance. Using the application
    // context keeps the singleton from holding an Activity or Service.
    public static synchronized RalrazoRoomDatabase getInstance(Context context) {
        if (instance == null) {
            // fallbackToDestructiveMigration makes Room drop and recreate every table when the
            // stored version differs and no migration exists, so raising the version erases saved
            // data.
            instance = Room.databaseBuilder(
                    context.getApplicationContext(),
                    RalrazoRoomDatabase.class,
                    DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build();
        }

        return instance;
    }

    // Room implements each abstract accessor in its generated subclass, and each returns the DAO
    // for its tables.
    public abstract LocationModelDao locationModelDao();

    public abstract GeofenceDao geofenceDao();

    public abstract GeofenceZoneDao geofenceZoneDao();

    public abstract GeofenceNotificationDao geofenceNotificationDao();

    public abstract ClientsDao clientsDao();

    public abstract SurveyAnswersDao surveyAnswersDao();

    public abstract SurveysDao surveysDao();

    public abstract VisitDao visitDao();

    public abstract ProductModelDao mProductModelDao();

    public abstract ProductCategoryModelDao mProductCategoryModelDao();

    public abstract RemindersDao RemindersDao();

    public abstract TimeoffDao TimeoffDao();
}
