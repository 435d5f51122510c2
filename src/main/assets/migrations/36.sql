ALTER TABLE surveys ADD COLUMN requireClientLocation INTEGER;
